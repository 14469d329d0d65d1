package x1

/** Compose UI's `MeasurePolicy` under its shrunk name. */
typealias K_2 = androidx.compose.ui.layout.MeasurePolicy
