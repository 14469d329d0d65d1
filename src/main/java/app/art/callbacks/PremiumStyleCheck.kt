/*
 * Applies a chosen art style to the image-to-image or text-to-image prompt after hiding the style
 * bottom sheet, unless the style is locked. Both functions use the same gate: a non-premium user
 * who picks a premium style that the state marks as not free is sent off with the tag
 * PREMIUM_STYLE and the style name. Otherwise the style is copied into the view model's current
 * prompt and handed to handleAction.
 */
package app.art.callbacks

import androidx.navigation.NavHostController
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.result.arg.ResultViewArg
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.ImagePromptState
import co.garrebex.base.ui.features.img_to_img.UpdatePrompt
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState
import com.google.android.gms.internal.measurement.B1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.PremiumNavigator
import viewmodel.BaseViewModel

suspend fun premiumStyleCheckForImage(
    isPremium: Boolean,
    style: ArtStyle,
    viewModel: BaseViewModel<*, *>,
    sheetState: ModalBottomSheetState,
    state: MutableState<ImagePromptState>,
    navController: NavHostController,
    from: ResultViewArg,
) {
    // sheetState.c() finishes on Dispatchers.Default before the style is checked.
    withContext(Dispatchers.Default) { sheetState.hide() }
    // A locked premium style opens the premium screen instead of being applied
    if (!isPremium && style.isPremium && state.value.canUsePremiumStyleFree[style.id] == false) {
        B1.d(navController, from, "PREMIUM_STYLE", style.name)
    } else {
        // viewModel must really be an Image2ImageViewModel, because any other subtype makes this
        // cast throw ClassCastException.
        val i2i = viewModel as Image2ImageViewModel
        // copy replaces only the style and keeps the rest of the current prompt.
        i2i.handleAction(
            UpdatePrompt(
                newPrompt = i2i.state.value.prompt.copy(
                    style = style
                )
            )
        )
    }
}

suspend fun premiumStyleCheckForText(
    isPremium: Boolean,
    style: ArtStyle,
    viewModel: BaseViewModel<*, *>,
    sheetState: ModalBottomSheetState,
    state: MutableState<PromptState>,
    navController: NavHostController,
    from: ResultViewArg,
) {
    withContext(Dispatchers.Default) { sheetState.hide() }
    // Only an explicit false blocks the style. A style id missing from canUsePremiumStyleFree
    // gives null, so a premium style with no map entry is applied as if it were free.
    if (!isPremium && style.isPremium && state.value.canUsePremiumStyleFree[style.id] == false) {
        PremiumNavigator.navigateToPremium(navController, from, "PREMIUM_STYLE", style.name)
    } else {
        // viewModel must be a PromptGenerateViewModel here, or the cast throws.
        val txt2Img = viewModel as PromptGenerateViewModel
        // This is the text-to-image UpdatePrompt, which takes null as its second argument.
        txt2Img.handleAction(
            co.garrebex.base.ui.features.txt_to_img.UpdatePrompt(
                newPrompt = txt2Img.state.value.prompt.copy(
                    style = style
                ),
                null
            )
        )
    }
}
