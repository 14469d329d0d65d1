package components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * The pinch zoom of an image: its [scale] (1 to [maxScale]) and how far it is moved ([offset], in
 * pixels). Changed by gestures through `Modifier.zoomable`, back to the start by [reset].
 */
class ZoomState(val maxScale: Float = 5f) {
    var scale by mutableFloatStateOf(1f)
        private set

    var offset by mutableStateOf(Offset.Zero)
        private set

    /** Applies one gesture step: [zoom] multiplies the scale, [pan] moves the image. */
    fun onGesture(
        pan: Offset,
        zoom: Float,
    ) {
        scale = (scale * zoom).coerceIn(1f, maxScale)
        // Back at scale 1 the image sits in its place again.
        offset = if (scale == 1f) Offset.Zero else offset + pan
    }

    /** Shows the image unzoomed and in place. */
    fun reset() {
        scale = 1f
        offset = Offset.Zero
    }
}
