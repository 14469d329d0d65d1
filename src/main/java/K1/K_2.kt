package K1

/** Compose `TextStyle` under its shrunk name. */
typealias K_2 = androidx.compose.ui.text.TextStyle
