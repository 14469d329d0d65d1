package app.art.callbacks

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The pager job `DelayedLaunchAction` launches: moves [pagerState] to [page] (the int the action
 * holds). Every [kind] runs the same step.
 */
class DelayedRequestContinuation(
    private val pagerState: PagerState,
    private val page: Int,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pagerState.animateScrollToPage(page)
}
