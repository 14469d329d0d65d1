package components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** A tappable icon of the top bars: [content] (an Icon) that runs [onClick] while [enabled]. */
@Composable
fun IconActionButton(
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    IconButton(onClick = onClick, enabled = enabled, content = content)
}
