/*
 * A Compose modifier node that lays out its child at the origin, reports the child's measured size
 * to the zoom state, and turns transform gestures into callbacks. Each gesture frame is ignored
 * while enabled or ready is false. Otherwise it goes to the configured pan handler, or, failing
 * that, through the optional zoom filter to onTransformChange.
 */
package app.art.ui

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

internal class ZoomNode(
    var zoomState: ZoomState,
    var gestureConfig: GestureConfig?,
    var onZoomChange: ((Float) -> Unit)?,
    var onTransformChange: ((Offset, Float) -> Unit)?
) : DelegatingNode(), LayoutModifierNode, PointerInputModifierNode {

    var enabled: Boolean = true
    var ready: Boolean = true
    /**
     * Null means unset; any frame with a nonzero pan sets it to false, and only true makes the
     * zoom check below drop frames.
     */
    var hasPendingZoom: Boolean? = null

    private var measuredSize = Size.Zero

    // Gesture handling is delegated to a suspending pointer input node.
    private val pointerInput = delegate(SuspendingPointerInputModifierNode {
        detectTransformGestures { centroid, pan, zoom, rotation ->
            if (!enabled || !ready) return@detectTransformGestures

            if (pan != Offset.Zero) {
                hasPendingZoom = false
            }

            val onPan = gestureConfig?.onPan
            if (onPan != null) {
                onPan(centroid, pan, zoom)
            } else {
                // With hasPendingZoom true, a frame with zoom 1.2 and no pan is dropped, while a
                // frame with zoom 1f still passes. A frame with nonzero pan passes anyway, because
                // the pan check above already reset the flag.
                if (zoom != 1f && hasPendingZoom == true) return@detectTransformGestures

                val onZoom = gestureConfig?.onZoom
                // A missing onZoom lets every frame through; otherwise its Boolean result decides
                // whether the pan and zoom reach onTransformChange.
                if (onZoom == null || onZoom(centroid, zoom)) {
                    onTransformChange?.invoke(pan, zoom)
                }
            }

            // Rotation is handled outside the pan/zoom branch, so it still applies when onPan
            // consumed the frame.
            if (gestureConfig?.enableRotation == true && rotation != 0f) {
                zoomState.rotate(rotation)
                onZoomChange?.invoke(zoomState.getScale())
            }
        }
    })

    /**
     * Forwarding is required because the delegated gesture node only sees the events this node
     * passes on.
     */
    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        pointerInput.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun onCancelPointerInput() {
        pointerInput.onCancelPointerInput()
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        measuredSize = IntSize(placeable.measuredWidth, placeable.measuredHeight).toSize()
        // Runs on every measure pass, so the zoom state follows the child's current size.
        zoomState.updateSize(measuredSize)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
