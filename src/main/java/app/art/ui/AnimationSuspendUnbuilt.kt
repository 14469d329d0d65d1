package app.art.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Out of the build: the parts of AnimationSuspend.kt that copy library internals, moved here as they
// were (the rest is built in AnimationSuspend.kt): material's private `animateElevation`, an
// `AnimatableHolder` that exists nowhere and InfiniteTransition's private `onFrame` (README).

/**
 * Does nothing when target is already the current target, so repeated calls don't restart the
 * animation.
 */
internal suspend fun Animatable<Dp, AnimationVector1D>.animateElevationTo(target: Dp, interaction: Interaction?) {
    if (targetValue != target) {
        val current = targetValue
        // The interaction being left is inferred from the elevation currently targeted
        val lastInteraction: Interaction? = if (current == 0.dp) {
            PressInteraction.Press(Offset.Zero)
        } else if (current == 0.dp) {
            HoverInteraction.Enter()
        } else if (current == 0.dp) {
            FocusInteraction.Focus()
        } else {
            null
        }
        animateElevation(target, lastInteraction, interaction)
    }
}

/**
 * The cast is unchecked, so holder.animatable must hold Float values.
 */
internal suspend fun coroutineAnimate(holder: AnimatableHolder, targetValue: Float, animationSpec: AnimationSpec<Float>) {
    (holder.animatable as Animatable<Float, AnimationVector1D>).animateTo(targetValue, animationSpec)
}

internal suspend fun CoroutineScope.runFrames(transition: InfiniteTransition) {
    // The scale is read once, before the loop, and is 1 when the context has no
    // MotionDurationScale. The loop feeds one frame per tick until the scope is cancelled.
    val durationScale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
    while (isActive) {
        withFrameNanos { frameTimeNanos -> transition.onFrame(frameTimeNanos, durationScale) }
    }
}
