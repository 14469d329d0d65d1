/*
 * Shows the prompt builder in a bottom sheet: it reads prompt options and premium status from two
 * injected view models and hands them to the sheet content, then hides the sheet and returns the
 * finished prompt to the caller.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.components.AppBottomSheet
import app.components.PromptBuilderContent
import co.garrebex.base.ui.features.txt_to_img.prompt_builder.PromptBuilderViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.google.android.gms.internal.measurement.D1_2
import kotlinx.coroutines.launch
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel

/**
 * Merged helpers (R8 joined unrelated members into this class). The prompt builder sheet is built;
 * the rest is in [UiHelpersUnbuilt], out of the build.
 */
abstract class UiHelpers {

    companion object {
        @Composable
        @JvmStatic
        fun PromptBuilderSheet(
            sheetState: ModalBottomSheetState,
            onDone: (String) -> Unit,
            model: PromptBuilderViewModel = koinViewModel(),
            premiumModel: AppPremiumViewModel = koinViewModel()
        ) {
            val promptOptions = D1_2.e(model.uiState).value.promptOptions
            val isPremium = D1_2.e(premiumModel.uiState).value.isPremium
            // hide() suspends, so it needs a coroutine; this scope is tied to the composition and
            // is cancelled when the sheet leaves it.
            val scope = rememberCoroutineScope()
            // Arguments are positional, so reordering them would bind values to other parameters;
            // the backdrop is black at half opacity.
            AppBottomSheet(
                Modifier.fillMaxSize(),
                sheetState,
                null,
                false,
                0L,
                0L,
                Color.Black.copy(alpha = 0.5f),
                false,
                false,
                null
            ) {
                PromptBuilderContent(promptOptions, isPremium) { result ->
                    scope.launch { sheetState.hide() }
                    // Runs at once, since launch returns before the hide animation finishes.
                    onDone(result)
                }
            }
        }
    }
}
