package z0

/** Compose `PagerState` under its shrunk name. */
typealias d_2 = androidx.compose.foundation.pager.PagerState
