package A0

import androidx.compose.runtime.State
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import viewmodel.CommonState

/**
 * Starts text to image from the template it was opened with (kind 3): while the prompt is still
 * empty, the template's prompt and style (when the app has that style) are filled in.
 */
class h_2(
    private val generateState: CommonState,
    private val template: PromptTemplate?,
    private val promptState: State<*>,
    private val viewModel: PromptGenerateViewModel,
    private val prompt: ArtPromptDTO,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 3) { "h_2 kind $kind" }
        if (template == null || prompt.prompt.isNotEmpty()) return
        val styles = (promptState.value as PromptState).listArtStyle
        val style = styles.firstOrNull { it.name == template.style } ?: prompt.style
        viewModel.handleAction(UpdatePrompt(prompt.copy(prompt = template.prompt, style = style), template.prompt.length))
    }
}
