package z0

import O0.call
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable

/** Compose's `PagerStateKt` under its shrunk name; only the members called. */
object A_2 {
    /** `rememberPagerState(pageCount = pageCount)`: a pager state that starts on the first page. */
    @Composable
    @JvmStatic
    fun b(pageCount: () -> Int): PagerState = rememberPagerState(pageCount = pageCount)

    /** [b] in the form the decompiled bodies call it, with the caller's [composer]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(pageCount: () -> Int, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int): PagerState =
        composer.call { rememberPagerState(pageCount = pageCount) }
}
