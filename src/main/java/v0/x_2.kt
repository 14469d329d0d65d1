package v0

/** Compose `LazyListState` under its shrunk name. */
typealias x_2 = androidx.compose.foundation.lazy.LazyListState
