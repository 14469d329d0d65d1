package x1

import androidx.compose.ui.layout.Placeable

/** Compose UI's `Placeable` under its shrunk name. */
typealias X_2 = Placeable
