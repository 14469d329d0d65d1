package x1

/** Compose UI's `MeasureResult` under its shrunk name. */
typealias L_2 = androidx.compose.ui.layout.MeasureResult
