package icons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** One of [AppIcons], [size] dp square, tinted with [tint]. */
@Composable
fun AppIcon(icon: ImageVector, size: Int = 24, tint: Color = Color.Unspecified, modifier: Modifier = Modifier) {
    Icon(imageVector = icon, contentDescription = null, modifier = modifier.size(size.dp), tint = tint)
}

/** An icon-font glyph; the same drawing as [FontIcon] under the name the search bars use. */
@Composable
fun AppIcon(icon: IconGlyph, modifier: Modifier = Modifier, size: Dp = 24.dp, tint: Color = Color.Unspecified) {
    FontIcon(icon, modifier, size, tint)
}

/** [AppIcon] with its [size] in whole dp, as the intro pages pass it. */
@Composable
fun AppIcon(icon: IconGlyph, modifier: Modifier = Modifier, size: Int, tint: Color = Color.Unspecified) {
    FontIcon(icon, modifier, size.dp, tint)
}
