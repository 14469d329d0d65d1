package g1

/** Compose `Offset` under its shrunk name. */
typealias a_2 = androidx.compose.ui.geometry.Offset
