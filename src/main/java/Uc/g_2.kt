package Uc

import O0.call
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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

    /** The close (x) glyph ([icons.CloseGlyph]). */
    val D: IconGlyph = IconGlyph(icons.CloseGlyph, 0)

    /** The arrow pointing back, left ([icons.ArrowBackIcon]). */
    @get:JvmName("arrowBackGlyph")
    val i: IconGlyph get() = icons.ArrowBackIcon

    /** The arrow pointing forward, right ([icons.ArrowForwardIcon]). */
    val j: IconGlyph get() = icons.ArrowForwardIcon

    /** The generate label's glyph for a free style ([icons.AppIcons.Free]). */
    val H: IconGlyph get() = icons.AppIcons.Free

    /** The generate label's glyph while busy or disabled ([icons.AppIcons.Premium]). */
    val I: IconGlyph get() = icons.AppIcons.Premium

    /**
     * [a] called with the composer by hand: bit 1 of [defaults] leaves the modifier, bit 2 the size
     * (24 dp); [weight] (a description or a weight, as the callers pass it) is not used.
     */
    @Suppress("UNUSED_PARAMETER")
    fun a(
        icon: IconGlyph,
        modifier: Modifier?,
        size: Float,
        weight: Any?,
        tint: Color,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call(changed) {
            a(icon, modifier ?: Modifier, if (defaults and 4 != 0) 24.dp else size.dp, tint)
        }
    }

    /** [a] with the composer by hand, as Java code calls it: [tint] packed in a long. */
    @JvmStatic
    fun a(
        icon: IconGlyph,
        modifier: Modifier?,
        size: Float,
        weight: Any?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = a(icon, modifier, size, weight, Color(tint.toULong()), composer, changed, defaults)
}
