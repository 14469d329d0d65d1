package x1

/** Compose UI's `Measurable` under its shrunk name. */
typealias J_2 = androidx.compose.ui.layout.Measurable
