/*
 * Builds a clickable row whose background is a horizontal gradient, with its content centred and
 * coloured white. RoundedCornerShape(100) is a percentage, so both ends are fully round. The order
 * of the modifiers decides how the button looks and where it takes taps.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import theme.AppColors

/** A button filled with a horizontal gradient of [gradientColors]; dimmed while disabled. */
@Composable
fun GradientButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    shape: Shape = RoundedCornerShape(100),
    gradientColors: List<Color> = listOf(AppColors.primary, AppColors.primary),
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Clip and background come first, so both the gradient and the ripple keep the shape. Alpha
    // then halves the whole button, content included, when it is disabled. Padding comes last, so
    // the padded area is inside the tap target.
    Row(
        modifier = modifier
            .clip(shape)
            .background(Brush.horizontalGradient(gradientColors), shape)
            .alpha(if (enabled) 1f else 0.5f)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Material Icon and Text read LocalContentColor, so content is white unless it sets its
        // own colour.
        CompositionLocalProvider(LocalContentColor provides Color.White) { content() }
    }
}
