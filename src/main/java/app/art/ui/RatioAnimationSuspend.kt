/*
 * Suspending helpers that animate a ZoomState's X or Y offset to a target and scroll a
 * ScrollableState by a distance over an animation spec.
 */
package app.art.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.geometry.Rect

// Bounds are lifted during the animation and re-applied from the rect afterwards
internal suspend fun ZoomState.animateOffsetX(targetValue: Float, animationSpec: AnimationSpec<Float>, bounds: Rect) {
    // Animatable clamps its value to its bounds, so clearing them first keeps an out-of-range
    // target from being cut short.
    offsetXAnimatable.updateBounds(null, null)
    offsetXAnimatable.animateTo(targetValue, animationSpec)
    offsetXAnimatable.updateBounds(bounds.left, bounds.right)
}

internal suspend fun ZoomState.animateOffsetY(targetValue: Float, animationSpec: AnimationSpec<Float>, bounds: Rect) {
    offsetYAnimatable.updateBounds(null, null)
    offsetYAnimatable.animateTo(targetValue, animationSpec)
    offsetYAnimatable.updateBounds(bounds.top, bounds.bottom)
}

internal suspend fun ScrollableState.smoothScrollBy(value: Float, animationSpec: AnimationSpec<Float>) {
    var previousValue = 0f
    scroll {
        // Each frame scrolls only the gap between the animated value and what has been consumed so
        // far; value 100 with frames at 30 then 55 scrolls 30, then 25.
        animate(0f, value, animationSpec = animationSpec) { currentValue, _ ->
            previousValue += scrollBy(currentValue - previousValue)
        }
    }
}
