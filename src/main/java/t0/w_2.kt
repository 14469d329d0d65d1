package t0

/** The Column's measure policy ([v_2.a]) under its shrunk name, typed as the MeasurePolicy it is. */
typealias w_2 = androidx.compose.ui.layout.MeasurePolicy
