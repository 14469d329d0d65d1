/*
 * Holds pinch-zoom state: a bounded scale and X/Y offsets as Animatables, the layout size, a base
 * content size and an accumulated rotation. updateSize must run with a non-zero size before
 * computeOffset, which divides by the base width and height. computeOffset returns the offset that
 * keeps the gesture centroid fixed under a new scale, and zoomBounds returns the pan limits for a
 * scale; neither writes any state.
 */
package app.art.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import kotlin.math.max

class ZoomState(val animationSpec: m0.s_2<Float>, val onZoom: (Float, Offset) -> Unit) {

    val scaleAnimatable = Animatable(1.0f)
    val offsetXAnimatable = Animatable(0.0f)
    val offsetYAnimatable = Animatable(0.0f)

    init {
        // Animatable coerces its value into these bounds, so the scale stays between 0.9 and 5.
        scaleAnimatable.updateBounds(0.9f, 5.0f)
    }

    var size = Size.Zero
    var offset = Size.Zero
    val gestureTracker = S.g_2(3)

    fun getScale(): Float {
        return scaleAnimatable.value
    }

    // ZoomNode's rotation gesture: the angles it reports (in degrees) add up here.
    var rotation = 0.0f

    fun rotate(degrees: Float) {
        rotation += degrees
    }

    /**
     * Allows panning by half the amount the scaled content overhangs the layout on each axis. For
     * example, base and layout sizes of 1000x500 at factor 2 give (-500, -250, 500, 250), and any
     * factor up to 1 gives an empty rect.
     */
    fun zoomBounds(scaleFactor: Float): Rect {
        val scale = offset * scaleFactor
        return Rect(
            -max(scale.width - size.width, 0.0f) * 0.5f,
            -max(scale.height - size.height, 0.0f) * 0.5f,
            max(scale.width - size.width, 0.0f) * 0.5f,
            max(scale.height - size.height, 0.0f) * 0.5f
        )
    }

    fun updateSize(newSize: Size) {
        size = newSize
        if (newSize == Size.Zero) {
            offset = Size.Zero
            return
        }
        // Fits a zero content size into the layout size, keeping its aspect ratio
        if (Size.Zero == Size.Zero) {
            offset = size
        }
        else {
            offset = if (Size.Zero.width / Size.Zero.height > size.width / size.height) {
                Size.Zero * (size.width / Size.Zero.width)
            } else {
                Size.Zero * (size.height / Size.Zero.height)
            }
        }
    }

    fun computeOffset(newScale: Float, centroid: Offset, pan: Offset): Offset {
        val offsetPrev = offset * getScale()
        val offsetNext = offset * newScale
        val offsetDiffScale = offsetNext.width - offsetPrev.width
        val offsetDiffScaleY = offsetNext.height - offsetPrev.height
        // centroid measured from the top-left corner of the currently scaled content
        val pivotX = (offsetPrev.width - size.width) * 0.5f + (centroid.x - offsetXAnimatable.value)
        val pivotY = (offsetPrev.height - size.height) * 0.5f + (centroid.y - offsetYAnimatable.value)
        // For example, with base and layout sizes of 1000x500, a scale change from 1 to 2, zero
        // offsets and a centroid at (250, 250), pivotX 250 gives +250 and pivotY 250 gives 0, so
        // the point under the centroid stays put.
        val offsetDiffNorm = offsetDiffScale * 0.5f - offsetDiffScale * pivotX / offsetPrev.width
        val offsetDiffNormY = 0.5f * offsetDiffScaleY - offsetDiffScaleY * pivotY / offsetPrev.height
        return Offset(
            pan.x + offsetXAnimatable.value + offsetDiffNorm,
            pan.y + offsetYAnimatable.value + offsetDiffNormY
        )
    }

    /** Back to the unzoomed, centred content (the editor's preview when its mode changes). */
    suspend fun reset() {
        scaleAnimatable.snapTo(1.0f)
        offsetXAnimatable.snapTo(0.0f)
        offsetYAnimatable.snapTo(0.0f)
    }
}
