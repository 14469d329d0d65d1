package t0

/** Compose's `RowMeasurePolicy` under its shrunk name, seen as the MeasurePolicy it is. */
typealias i0_2 = androidx.compose.ui.layout.MeasurePolicy
