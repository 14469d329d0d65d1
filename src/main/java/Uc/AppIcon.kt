package Uc

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import icons.FontIcon
import icons.IconGlyph

/** Icon-font glyphs the sheets draw, and their drawing ([FontIcon]). */
object AppIcon {
    /** The sheet's close "x". */
    val Close: IconGlyph = IconGlyph(0xF00D, 0)

    @Composable
    fun Draw(icon: IconGlyph, modifier: Modifier = Modifier, size: Dp = 24.dp, tint: Color = Color.Unspecified) {
        FontIcon(icon, modifier, size, tint)
    }
}
