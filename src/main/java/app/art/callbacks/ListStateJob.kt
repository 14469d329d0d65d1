package app.art.callbacks

import kotlinx.coroutines.CoroutineScope

/**
 * The step the text-to-image template pick launches after it fills the prompt
 * (`TemplateSelectionHandler`): it brings the prompt screen's scroll back to the top, where the
 * filled prompt shows. [kind] is the pick's case (1 or 3); both scroll the same way.
 */
class ListStateJob(
    private val state: n0.k0_2,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollTo(0)
    }
}
