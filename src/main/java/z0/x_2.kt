package z0

import androidx.compose.foundation.pager.PagerState

/** Shrunk pager helpers: [s] jumps to a page. */
object x_2 {
    suspend fun s(state: PagerState, page: Int) {
        state.scrollToPage(page)
    }

    /** `animateScrollToPage(page)` with its default spec, in the shrunk argument order. */
    suspend fun g(page: Int, state: PagerState) {
        state.animateScrollToPage(page)
    }
}
