package app.monitor

import O0.call
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer

/** Foundation's LazyListStateKt under its shrunk name. */
object A_2 {
    /** `rememberLazyListState()`. */
    @JvmStatic
    fun a(composer: Composer): LazyListState = composer.call { rememberLazyListState() }
}
