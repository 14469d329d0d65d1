package a1

/** Compose's `Alignment` under its shrunk name. */
typealias h_2 = androidx.compose.ui.Alignment
