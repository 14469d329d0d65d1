package X1

/** Compose `Density` under its shrunk name. */
typealias c_2 = androidx.compose.ui.unit.Density
