package x1

import androidx.compose.ui.layout.Placeable

/** Compose UI's `Placeable.PlacementScope` under its shrunk name. */
typealias W_2 = Placeable.PlacementScope
