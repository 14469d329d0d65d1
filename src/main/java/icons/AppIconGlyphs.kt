package icons

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Icon-font glyphs as image to image's photo settings draw them. */
object AppIcon {
    /** The close (x) glyph. */
    @JvmField
    val CLOSE: IconGlyph = IconGlyph(CloseGlyph, 0)

    /** [icon], [size] dp, tinted with [tint]; [defaults] marks the arguments left at their defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(icon: IconGlyph, modifier: Modifier?, size: Float, contentDescription: String?, tint: Color, composer: Composer, changed: Int, defaults: Int) {
        val iconSize = if ((defaults and 0x4) != 0) 24.dp else size.dp
        composer.call { FontIcon(icon, modifier ?: Modifier, iconSize, tint) }
    }

    /** The close (x) glyph, as the face-swap sheet names it. */
    val Close: IconGlyph get() = CLOSE

    /** The face-swap sheet's quality-tips option: a light bulb (U+F0EB). */
    val Hint: IconGlyph = IconGlyph(0xF0EB, 0)

    /** The face-swap sheet's continue option: the forward arrow. */
    val Continue: IconGlyph get() = ArrowForwardIcon

    /** Draws [icon] at [size] in [tint]. */
    @Composable
    fun Icon(icon: IconGlyph, modifier: Modifier = Modifier, size: Dp = 24.dp, tint: Color = Color.Unspecified) {
        FontIcon(icon, modifier, size, tint)
    }
}
