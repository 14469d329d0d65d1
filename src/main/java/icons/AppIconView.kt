package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** [AppIcon] at its default size, under the name the saved screen calls it by. */
@Composable
fun AppIconView(icon: ImageVector, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    AppIcon(icon = icon, size = 24, tint = tint, modifier = modifier)
}
