package w0

/** Compose's `LazyGridState` under its shrunk name. */
typealias w_2 = androidx.compose.foundation.lazy.grid.LazyGridState
