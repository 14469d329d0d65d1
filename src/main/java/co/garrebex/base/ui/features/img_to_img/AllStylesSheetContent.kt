/*
 * Shows the image-to-image style picker in a bottom sheet. It passes in the current style, the
 * premium flag and the view state's map of styles that can be used free. A picked style goes into
 * the prompt through the view model, and then the sheet is hidden.
 */
package co.garrebex.base.ui.features.img_to_img

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The image-to-image style sheet: a tapped style becomes the prompt's style and the sheet closes. */
@Composable
fun AllStylesSheetContent(
    artStyles: List<ArtStyle>,
    prompt: ArtPromptDTO,
    isPremium: Boolean,
    viewState: State<ImagePromptState>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    viewModel: Image2ImageViewModel,
    navController: NavController
) {
    // The copy starts from the view state's current prompt, not the prompt parameter, so the
    // latest state is the one updated.
    app.art.ui.ArtStylePicker(Modifier, artStyles, prompt.style, isPremium, {}, viewState.value.canUsePremiumStyleFree as Map<Int, Boolean>) { style ->
        viewModel.handleAction(UpdatePrompt(viewState.value.prompt.copy(style = style)))
        // hide() suspends while the sheet animates, so it runs in a launched coroutine.
        scope.launch { sheetState.hide() }
    }
}
