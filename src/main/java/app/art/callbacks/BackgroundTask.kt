/*
 * Chooses a pager action by type: 0, 1 and any unknown type animate to page 0, while 2 and 3 call
 * z0.x_2.s with 0 or 1.
 */
package app.art.callbacks

import androidx.compose.foundation.pager.PagerState

suspend fun backgroundTask(type: Int, pagerState: PagerState) {
    when (type) {
        0, 1 -> pagerState.animateScrollToPage(0, animationSpec = m0.c_2.r(7, null))
        2 -> z0.x_2.s(pagerState, 0)
        3 -> z0.x_2.s(pagerState, 1)
        else -> pagerState.animateScrollToPage(0, animationSpec = m0.c_2.r(7, null))
    }
}
