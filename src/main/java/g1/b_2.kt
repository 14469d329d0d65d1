package g1

/** Compose `Rect` under its shrunk name. */
typealias b_2 = androidx.compose.ui.geometry.Rect
