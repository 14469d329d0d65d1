package icons

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import O0.call
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.LocalContentColor
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccountCircle
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.SelectAll
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's vector icons (Material rounded set), by the names the screens use. */
object AppIcons {
    val Home: ImageVector get() = Icons.Rounded.Home
    val Projects: ImageVector get() = Icons.Rounded.Folder
    val Account: ImageVector get() = Icons.Rounded.AccountCircle
    val SelectAll: ImageVector get() = Icons.Rounded.SelectAll

    val Add: ImageVector get() = Icons.Filled.Add
    val Edit: ImageVector get() = Icons.Filled.Edit
    val Locked: ImageVector get() = Icons.Filled.Lock
    val Unlocked: ImageVector get() = Icons.Filled.LockOpen
    /** The back arrow of the top bars (a font glyph, drawn by the IconGlyph AppIcon). */
    val Back: IconGlyph get() = ArrowBackIcon

    /** The generate label's glyph when the selected style is free (a magic wand). */
    val Free: IconGlyph = IconGlyph(0xF0D0, 0)

    /** The generate label's glyph while it can't be pressed (busy or disabled): sparkles. */
    val Premium: IconGlyph = IconGlyph(0xF890, 0)

    /** Draws [icon] at [size] in [tint]. */
    @Composable
    fun Icon(
        icon: ImageVector,
        modifier: Modifier = Modifier,
        size: Dp = 24.dp,
        tint: Color = LocalContentColor.current,
    ) {
        androidx.compose.material.Icon(icon, contentDescription = null, modifier = modifier.size(size), tint = tint)
    }

    /** The (+) of the face-swap builder's add-face button. */
    val plus: ImageVector get() = Icons.Filled.Add

    /**
     * [Icon] as the face-swap builder's decompiled content calls it, with the composer passed by
     * hand: bits 1-3 of [defaults] leave the modifier, the size and the fourth argument (unused
     * here) at their defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    fun icon(icon: ImageVector, modifier: Modifier?, size: Float, fourth: Any?, tint: Color, composer: Composer, changed: Int, defaults: Int) {
        composer.call {
            Icon(icon, modifier ?: Modifier, if (defaults and 4 != 0) 24.dp else size.dp, tint)
        }
    }

    /** The check mark (U+F00C) of a selected row. */
    val check = FontIconType(0xF00C, 0)

    /** [icon] at [weight]. */
    fun withWeight(icon: FontIconType, weight: FontWeight): FontIconType = icon.withWeight(weight)

    /** Draws [icon] at [size] dp in [tint]. */
    @Composable
    fun Icon(icon: FontIconType, size: Int, tint: Color) = FontIcon(icon, size, tint)
}
