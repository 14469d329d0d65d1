package icons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** One of [AppIcons], [size] dp square, tinted with [tint]. */
@Composable
fun AppIcon(icon: ImageVector, size: Int = 24, tint: Color = Color.Unspecified, modifier: Modifier = Modifier) {
    Icon(imageVector = icon, contentDescription = null, modifier = modifier.size(size.dp), tint = tint)
}
