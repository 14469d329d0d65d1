package icons

import androidx.compose.ui.text.font.FontWeight

/**
 * One glyph of the app's icon font: its code point, the font variant (0 = regular) and an optional
 * weight that draws it lighter or bolder.
 */
data class IconGlyph(val codePoint: Int, val variant: Int, val weight: FontWeight? = null)
