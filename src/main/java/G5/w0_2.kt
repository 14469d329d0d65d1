package G5

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes the prompt the prompt builder made (kind 8): it becomes the prompt text, with the caret at
 * its end, and the builder sheet closes.
 */
class w0_2(
    private val scope: CoroutineScope,
    private val viewModel: PromptGenerateViewModel,
    private val promptState: State<*>,
    private val sheetState: ModalBottomSheetState,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(text: Any?): Any? {
        check(kind == 8) { "w0_2 kind $kind" }
        val built = text as String
        val prompt = (promptState.value as PromptState).prompt
        viewModel.handleAction(UpdatePrompt(prompt.copy(prompt = built), built.length))
        scope.launch { sheetState.hide() }
        return Unit
    }
}
