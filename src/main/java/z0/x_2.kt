package z0

import androidx.compose.foundation.pager.PagerState

/** Shrunk pager helpers: [s] jumps to a page. */
object x_2 {
    suspend fun s(state: PagerState, page: Int) {
        state.scrollToPage(page)
    }
}
