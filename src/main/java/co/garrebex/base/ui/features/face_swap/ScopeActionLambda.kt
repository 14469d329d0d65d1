package co.garrebex.base.ui.features.face_swap

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A click action that moves [pagerState] one page in [scope]: kind 2 back, kind 3 forward (the home
 * sheet's arrows, which are disabled on the first and the last page).
 */
class ScopeActionLambda(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : () -> Unit {
    override fun invoke() {
        val step = if (kind == 2) -1 else 1
        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + step) }
    }
}
