package C0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.txt_to_img.PromptState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Brings a new prompt into the text field (kind 13): the text, the caret where the view model
 * put it (else at the end), and whether there is a prompt to generate from.
 */
class Q_2(
    private val textFieldState: MutableState<Any?>,
    private val prompt: ArtPromptDTO,
    private val promptState: State<*>,
    private val hasPromptState: MutableState<Any?>,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 13) { "Q_2 kind $kind" }
        val text = prompt.prompt
        val current = textFieldState.value as TextFieldValue
        if (current.text != text) {
            val caret = ((promptState.value as PromptState).textSelection ?: text.length).coerceIn(0, text.length)
            textFieldState.value = TextFieldValue(text, TextRange(caret))
        }
        hasPromptState.value = text.trim().isNotEmpty()
    }
}
