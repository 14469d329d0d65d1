package app.monitor

import androidx.compose.foundation.lazy.LazyListState

/** Foundation's `LazyListState` under the name ScreenStateFactory builds it by. */
typealias ScreenState = LazyListState
