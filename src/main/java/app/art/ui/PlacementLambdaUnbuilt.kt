package app.art.ui

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.launch

/**
 * kind 0 copies the zoom scale and offsets into the graphics layer. Other kinds launch onDoubleTap
 * with the tapped Offset on layerState's scope. The kinds other than 0 of PlacementLambda, moved as
 * they were (out of the build: ZoomNode has no onDoubleTap; the double tap is FloatFlowSuspend's
 * zoom toggle, which stays out); kind 0 is built in PlacementLambda.
 */
internal class PlacementLambdaUnbuilt(
    val layerState: ZoomNode,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            else -> {
                val offset = p1 as Offset
                layerState.coroutineScope.launch {
                    layerState.onDoubleTap(offset)
                }
            }
        }
    }
}
