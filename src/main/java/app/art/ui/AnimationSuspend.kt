/*
 * Suspending helpers that animate a ZoomState's scale and move a SeekableTransitionState, seeking
 * for positive fractions and snapping to the target entry at zero.
 */
package app.art.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SeekableTransitionState

internal suspend fun ZoomState.animateScale(targetScale: Float, animationSpec: AnimationSpec<Float>) {
    scaleAnimatable.animateTo(targetScale, animationSpec)
}

internal suspend fun <S> SeekableTransitionState<S>.seekOrSnap(fraction: Float, targetEntry: S) {
    if (fraction > 0f) {
        seekTo(fraction)
    }
    if (fraction == 0f) {
        snapTo(targetEntry)
    }
}
