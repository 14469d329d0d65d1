package app.art.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * kind 0 copies the zoom scale and offsets into the graphics layer. Other kinds launch onDoubleTap
 * with the tapped Offset on layerState's scope; they are in PlacementLambdaUnbuilt, out of the build.
 */
internal class PlacementLambda(
    val layerState: ZoomNode,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> with(layerState.zoomState) {
                val scope = p1 as GraphicsLayerScope
                scope.scaleX = getScale()
                scope.scaleY = getScale()
                scope.translationX = offsetXAnimatable.value
                scope.translationY = offsetYAnimatable.value
            }

            else -> throw IllegalStateException("PlacementLambda kind $kind is not in the build")
        }
    }
}
