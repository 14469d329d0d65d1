package x1

/** Compose UI's `MeasureScope` under its shrunk name. */
typealias M = androidx.compose.ui.layout.MeasureScope
