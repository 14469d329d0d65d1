@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.monitor

import androidx.compose.foundation.lazy.LazyListMeasureResult

/** Foundation's `LazyListMeasureResult` (a `LazyListState`'s last layout) under its invented name. */
internal typealias ScreenActionCallback = LazyListMeasureResult
