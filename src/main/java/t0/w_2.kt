package t0

/** Compose's `ColumnMeasurePolicy` under its shrunk name, seen as the MeasurePolicy it is. */
typealias w_2 = androidx.compose.ui.layout.MeasurePolicy
