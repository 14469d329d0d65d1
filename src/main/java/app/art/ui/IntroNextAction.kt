package app.art.ui

import analytics.AnalyticsManager
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking.AnalyticsEvent

/**
 * The intro's "Next" button: moves the pager on one page, and on the last page logs
 * `finish_intro` and calls [onFinish]. [kind] is the compiled lambda's body number (1 here).
 */
class IntroNextAction(
    @JvmField val kind: Int,
    @JvmField val scope: CoroutineScope,
    @JvmField val pagerState: PagerState,
    @JvmField val onFinish: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (pagerState.currentPage < pagerState.pageCount - 1) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            } else {
                AnalyticsManager.logEvent(AnalyticsEvent("finish_intro", null))
                onFinish()
            }
        }
    }
}
