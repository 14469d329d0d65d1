package app.art.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * The preview's zoom listener: while the image is zoomed in, the original/result title hides and
 * a running hold comparison ends; back at scale 1 the title shows again.
 */
class SliderDragLambda(
    private val showOriginalTitle: MutableState<Boolean>,
    private val isReleased: MutableState<Boolean>,
) : (Float, Offset) -> Unit {
    override fun invoke(scale: Float, offset: Offset) {
        val zoomed = scale > 1f
        showOriginalTitle.value = !zoomed
        if (zoomed) isReleased.value = false
    }
}
