package Uc

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import icons.FontIcon
import icons.IconGlyph

/**
 * Shrunk icon-font helpers: [a] draws a glyph, [b] gives a glyph another weight, and the glyphs the
 * download bar and search fields use: [e] bookmark, [z] home, [E] clear.
 */
object g_2 {
    @get:JvmName("bookmarkGlyph")
    val e: IconGlyph = IconGlyph(0xF02E, 0)
    val z: IconGlyph = IconGlyph(0xF015, 0)
    val E: IconGlyph = IconGlyph(0xF057, 0)

    @Composable
    fun a(icon: IconGlyph, modifier: Modifier = Modifier, size: Dp = 24.dp, tint: Color = Color.Unspecified) {
        FontIcon(icon, modifier, size, tint)
    }

    fun b(icon: IconGlyph, weight: FontWeight): IconGlyph = icon.copy(weight = weight)
}
