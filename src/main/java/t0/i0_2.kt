package t0

/** The Row's measure policy ([h0_2.a]) under its shrunk name, typed as the MeasurePolicy it is. */
typealias i0_2 = androidx.compose.ui.layout.MeasurePolicy
