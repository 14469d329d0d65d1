package app.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import icons.FontIcon
import icons.IconGlyph

/** An icon-font glyph ([FontIcon]) under the name the result preview uses. */
@Composable
fun GlyphIcon(icon: IconGlyph, modifier: Modifier = Modifier, size: Dp = 24.dp, tint: Color = Color.Unspecified) {
    FontIcon(icon, modifier, size, tint)
}
