/*
 * Draws a circle in translucent white whose alpha moves linearly between 0.2 and 0.6 without end,
 * taking 800 ms each way.
 */
package app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A round placeholder whose brightness pulses while an image loads. */
@Composable
fun ShimmerEffectCircle(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // RepeatMode.Reverse runs back down to 0.2 instead of jumping, so one full pulse lasts 1600
    // ms.
    val alpha = transition.animateFloat(
        initialValue = 0.2f,
        targetValue = 0.6f,
        animationSpec = infiniteRepeatable(tween(800, easing = LinearEasing), RepeatMode.Reverse),
        label = "shimmerAlpha",
    )
    // Reading alpha.value here recomposes the Box on every animation frame. The Box has no
    // content, so the caller's modifier sets its size.
    Box(modifier.background(Color.White.copy(alpha = alpha.value), CircleShape))
}
