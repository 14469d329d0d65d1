/*
 * Shows one of two panels, chosen by viewState. A bar with download and save actions appears while
 * it holds LoadState.Loading, and a style picker filled from promptGenerateState appears once it
 * holds LoadState.Done; any other state draws nothing. Each click handler is built inside
 * remember, so one instance survives recompositions until one of its keys changes. Reading the
 * .value of viewState and promptGenerateState during composition makes this function recompose
 * when those states are set.
 */
package app.ui.generate

import androidx.navigation.NavHostController
import androidx.compose.material.ModalBottomSheetState
import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.art.callbacks.DownloadLaunchAction
import app.art.callbacks.SavePdfAction
import app.art.callbacks.StyleScreenLambda
import app.art.state.ContentState
import app.art.state.LoadState
import app.art.ui.ArtStylePicker
import app.art.ui.DownloadActionsBar
import app.result.arg.ResultViewArg
import art.generate.GenerateResult
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateState
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.global.AdUnlockedState
import co.garrebex.base.ui.global.AdUnlockedViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun GenerateScreenContent(
    isPremium: Boolean,
    scope: CoroutineScope,
    uiState: ModalBottomSheetState,
    getGenerateResult: GenerateResult?,
    context: Context,
    source: ArrayList<String>?,
    styleIndex: Int,
    downloadViewModel: DownloadViewModel,
    adUnlockedState: AdUnlockedState,
    adUnlockedViewModel: AdUnlockedViewModel,
    launcher: f.h_2<String, *>,
    navController: NavHostController,
    subscriptionLauncher: ResultViewArg,
    promptGenerateState: MutableState<PromptGenerateState>,
    vm: PromptGenerateViewModel,
    viewState: MutableState<ContentState>,
    downloadState: MutableState<Boolean>,
    downloadResultState: MutableState<Boolean>,
) {
    if (viewState.value == LoadState.Loading) {
        // Keys are compared by equals, and while none of them changes the same
        // DownloadLaunchAction is reused.
        val onDownload = remember(
            scope, uiState, getGenerateResult, context, source,
            styleIndex, downloadViewModel, adUnlockedState, isPremium, adUnlockedViewModel,
        ) {
            DownloadLaunchAction(
                scope,
                uiState,
                getGenerateResult,
                context,
                source,
                styleIndex,
                downloadViewModel,
                adUnlockedState,
                isPremium,
                downloadState,
                downloadResultState,
                adUnlockedViewModel,
            )
        }

        // The same reuse rule as the download action applies here, over this action's own seven
        // keys.
        val onSave = remember(
            scope, uiState, isPremium, launcher,
            context, navController, subscriptionLauncher,
        ) {
            SavePdfAction(
                scope,
                isPremium,
                launcher,
                context,
                uiState,
                navController,
                subscriptionLauncher,
                1,
            )
        }

        DownloadActionsBar(isPremium, onDownload, onSave)
    }

    /* ── Style list ──────────────────────────── */
    if (viewState.value == LoadState.Done) {
        val styles = promptGenerateState.value.styles

        // This is null when there is no result yet or the result has no prompt DTO, and the picker
        // then gets no current style.
        val currentStyle = getGenerateResult?.promptDTO?.style
        // Generic types are erased at runtime, so this cast only checks that the value is a Map.
        // Entries of another type would only fail when one is read as an Int or a Boolean.
        @Suppress("UNCHECKED_CAST")
        val categories = promptGenerateState.value.canUsePremiumStyleFree as Map<Int, Boolean>

        // This is keyed on the promptGenerateState object, not its value, so a new state value
        // reuses the same handler. The handler is given the MutableState itself rather than a
        // snapshot of its value.
        val onStyleSelected = remember(
            scope, uiState, isPremium, promptGenerateState, vm, navController, subscriptionLauncher,
        ) {
            StyleScreenLambda(
                scope,
                isPremium,
                vm,
                uiState,
                promptGenerateState,
                navController,
                subscriptionLauncher,
                1,
            )
        }

        // The empty lambda makes that picker callback do nothing on this screen.
        ArtStylePicker(
            Modifier.fillMaxSize(),
            styles,
            currentStyle,
            isPremium,
            {},
            categories,
            onStyleSelected,
        )
    }


}
