package icons

import androidx.compose.ui.text.font.FontWeight

/**
 * One glyph of the app's icon font: its [codePoint], the font [style] it is drawn from (0 = the
 * regular set) and the stroke [weight].
 */
data class FontIconType(
    val codePoint: Int,
    val style: Int,
    val weight: FontWeight = FontWeight.Normal,
)
