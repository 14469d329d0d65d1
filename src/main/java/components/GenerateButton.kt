/*
 * Wraps GradientButton in a two-stop gradient of the same primary colour. The generate button is
 * therefore a flat primary fill that keeps GradientButton's pill shape, padding, white content and
 * disabled dimming.
 */
package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppColors

/** The filled button that starts a generation; dimmed while disabled. */
@Composable
fun GenerateButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    GradientButton(
        modifier = modifier,
        gradientColors = listOf(AppColors.primary, AppColors.primary),
        enabled = enabled,
        onClick = onClick,
        content = content,
    )
}
