package app.monitor

import androidx.compose.foundation.lazy.LazyListState

/** Foundation's `LazyListState` under its shrunk name. */
typealias x_2 = LazyListState

/**
 * `LazyListState`'s shrunk static `scrollToItem` call, `x_2.f(state, index)`: jumps the list to
 * [index] without animation.
 */
suspend fun LazyListState.Companion.f(state: LazyListState, index: Int) {
    state.scrollToItem(index)
}
