package app.art.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import graphics.gradientBrush

/**
 * A rounded button filled with a gradient over [colors]; [contentPadding] is the space inside it
 * around [content]. Disabled, it is drawn at half opacity and ignores clicks.
 */
@Composable
fun GradientButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    colors: List<Color>,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(100)
    Box(modifier, contentAlignment = Alignment.Center) {
        Box(
            Modifier
                .clip(shape)
                .background(gradientBrush(if (enabled) colors else colors.map { it.copy(alpha = 0.5f) }), shape)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(contentPadding),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}
