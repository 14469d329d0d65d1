package theme

import androidx.compose.ui.graphics.Color

/** One entry of the current palette. */
class PaletteColor(val color: Color)
