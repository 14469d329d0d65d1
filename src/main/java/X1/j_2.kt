package X1

/** Compose `IntOffset` under its shrunk name. */
typealias j_2 = androidx.compose.ui.unit.IntOffset
