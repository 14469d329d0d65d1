package app.art.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlinx.coroutines.launch

/**
 * kind 0 copies the zoom scale and offsets into the graphics layer. Other kinds launch onDoubleTap
 * with the tapped Offset on layerState's scope.
 */
class PlacementLambda(
    val layerState: ZoomNode,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> with(layerState.zoomState) {
                val scope = p1 as GraphicsLayerScope
                scope.scaleX = scale
                scope.scaleY = scale
                scope.translationX = offsetXAnimatable.value
                scope.translationY = offsetYAnimatable.value
            }

            else -> {
                val offset = p1 as Offset
                layerState.coroutineScope.launch {
                    layerState.onDoubleTap(offset)
                }
            }
        }
    }
}
