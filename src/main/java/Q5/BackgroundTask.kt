package Q5

import androidx.compose.foundation.pager.PagerState
import app.art.callbacks.backgroundTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * [backgroundTask] in the form its Java callers start it: built from the pager, a completion
 * (unused: each launch runs afresh) and the case, and launched as a suspend block of a coroutine
 * scope. Case 2 moves the pager to its first page, case 3 to its second.
 */
class BackgroundTask(
    private val pagerState: PagerState,
    completion: Continuation<*>?,
    private val type: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        backgroundTask(type, pagerState)
    }
}
