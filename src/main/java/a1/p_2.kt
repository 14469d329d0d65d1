package a1

/** Compose `Modifier` under its shrunk name. */
typealias p_2 = androidx.compose.ui.Modifier
