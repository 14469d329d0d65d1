package g1

/** Compose `Size` under its shrunk name. */
typealias d_2 = androidx.compose.ui.geometry.Size
