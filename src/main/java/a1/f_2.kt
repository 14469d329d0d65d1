package a1

/** Compose's `Alignment.Horizontal` under its shrunk name. */
typealias f_2 = androidx.compose.ui.Alignment.Horizontal
