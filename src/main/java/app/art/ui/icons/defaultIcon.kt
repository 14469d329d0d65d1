package app.art.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import icons.FontIcon

/** An icon-font glyph ([FontIcon]) under the name the ratio tiles use. */
@Composable
fun defaultIcon(icon: IconGlyph, modifier: Modifier = Modifier, size: Dp = 24.dp, tint: Color = Color.Unspecified) {
    FontIcon(icon, modifier, size, tint)
}
