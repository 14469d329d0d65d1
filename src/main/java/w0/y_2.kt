package w0

import O0.call
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composer

/** Compose's `LazyGridStateKt` under its shrunk name; only the members called. */
object y_2 {
    /** `rememberLazyGridState()` in [composer]. */
    @JvmStatic
    fun a(composer: Composer): LazyGridState = composer.call { rememberLazyGridState() }
}
