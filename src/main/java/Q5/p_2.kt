package Q5

import O0.call
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavController
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.img_to_img.StyleGridSheet
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The text-to-image style sheet's content (a `ColumnScope` composable lambda): every style; a
 * tapped style becomes the prompt's style and the sheet closes.
 */
class p_2(
    private val prompt: ArtPromptDTO,
    private val promptState: State<*>,
    private val styles: List<ArtStyle>,
    private val isPremium: Boolean,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val viewModel: PromptGenerateViewModel,
    private val navController: NavController
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(columnScope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).call {
            StyleGridSheet(styles, prompt.style, isPremium) { style ->
                val current = (promptState.value as PromptState).prompt
                viewModel.handleAction(UpdatePrompt(current.copy(style = style), null))
                scope.launch { sheetState.hide() }
            }
        }
        return Unit
    }
}
