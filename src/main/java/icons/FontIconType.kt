package icons

import androidx.compose.ui.text.font.FontWeight

/**
 * One glyph of the app's icon font: its [codepoint], the font [style] it is drawn from (0 regular,
 * 1 solid), e.g. `FontIconType(0xF02E, 0)` for the bookmark outline, and the stroke [weight].
 */
data class FontIconType(
    val codepoint: Int,
    val style: Int = 0,
    val weight: FontWeight = FontWeight.Normal,
) {
    /** The code point under the other spelling the screens use. */
    val codePoint: Int get() = codepoint
}
