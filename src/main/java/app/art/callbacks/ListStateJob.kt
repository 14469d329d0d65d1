package app.art.callbacks

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * The step the text-to-image template pick launches after it fills the prompt
 * (`TemplateSelectionHandler`): it brings the prompt screen's scroll back to the top, where the
 * filled prompt shows. [kind] is the pick's case (1 or 3); both scroll the same way.
 */
class ListStateJob(
    private val state: ScrollState,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollTo(0)
    }
}
