package app.art.callbacks

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.result.arg.ResultViewArg
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.img_to_img.ImagePromptState
import co.garrebex.base.ui.features.txt_to_img.PromptState
import kotlinx.coroutines.CoroutineScope
import viewmodel.BaseViewModel
import kotlin.coroutines.Continuation

/**
 * The coroutine block that [StyleScreenLambda] kinds 0 and 1 launch for a tapped style: kind 0 runs
 * [premiumStyleCheckForImage], any other kind [premiumStyleCheckForText]. [completion] is the
 * shrunk block's continuation slot, always null.
 */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ApplyArtStyleBlock(
    isPremium: Boolean,
    style: ArtStyle,
    viewModel: BaseViewModel<*, *>,
    sheet: ModalBottomSheetState,
    state: MutableState<*>,
    navController: NavHostController,
    from: ResultViewArg,
    completion: Continuation<*>?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    if (kind == 0) {
        premiumStyleCheckForImage(isPremium, style, viewModel, sheet, state as MutableState<ImagePromptState>, navController, from)
    } else {
        premiumStyleCheckForText(isPremium, style, viewModel, sheet, state as MutableState<PromptState>, navController, from)
    }
}
