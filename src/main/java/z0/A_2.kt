package z0

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable

/** Compose's `PagerStateKt` under its shrunk name; only the members called. */
object A_2 {
    /** `rememberPagerState(pageCount = pageCount)`: a pager state that starts on the first page. */
    @Composable
    @JvmStatic
    fun b(pageCount: () -> Int): PagerState = rememberPagerState(pageCount = pageCount)
}
