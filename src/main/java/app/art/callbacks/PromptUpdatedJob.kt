package app.art.callbacks

import app.ui.state.ScreenState
import kotlinx.coroutines.CoroutineScope

/**
 * The step [StyleSelectedHandler] launches once it has put a picked style into the prompt: the
 * form scrolls back to its top, where the photo and the prompt with its style row are, so that the
 * user sees the style taken. [kind] is the variant the handler asks for (2 from image to image);
 * both variants scroll alike.
 */
@Suppress("UNUSED_PARAMETER")
fun PromptUpdatedJob(state: ScreenState, kind: Int): suspend CoroutineScope.() -> Unit = {
    state.animateScrollTo(0)
}
