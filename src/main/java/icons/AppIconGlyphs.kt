package icons

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
        composer.call { FontIcon(icon, modifier ?: Modifier, size.dp, tint) }
    }
}
