package transform

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The zoom and pan of an image that the user can pinch, drag and double-tap: [scale] between
 * [minScale] and [maxScale], moved by [offset] (pixels).
 */
class TransformState(val minScale: Float = 1f, val maxScale: Float = 5f) {
    var scale by mutableFloatStateOf(minScale)
        private set

    var offset by mutableStateOf(Offset.Zero)
        private set

    /** True while the image is larger than at its smallest scale. */
    val isZoomed: Boolean get() = scale > minScale

    /** Starts from the whole image, unmoved (a new image, or the same one shown again). */
    fun prepare() {
        scale = minScale
        offset = Offset.Zero
    }

    /** Zooms by [zoom] and moves by [pan]; at the smallest scale the image stays centred. */
    fun transform(pan: Offset, zoom: Float) {
        scale = (scale * zoom).coerceIn(minScale, maxScale)
        offset = if (isZoomed) offset + pan else Offset.Zero
    }

    /** Double tap: zooms in to twice the smallest scale, or back out when zoomed. */
    fun toggleZoom() {
        if (isZoomed) prepare() else scale = (minScale * 2).coerceAtMost(maxScale)
    }

    /** Draws the image at this zoom and pan. */
    fun applyTo(layer: GraphicsLayerScope) {
        layer.scaleX = scale
        layer.scaleY = scale
        layer.translationX = offset.x
        layer.translationY = offset.y
    }
}
