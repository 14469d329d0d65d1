package co.garrebex.base.ui.composables

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import components.ZoomState

/** Lets the user pinch to zoom and drag the content; [zoomState] holds the result. */
fun Modifier.zoomable(zoomState: ZoomState): Modifier =
    this
        .pointerInput(zoomState) {
            detectTransformGestures { _, pan, zoom, _ -> zoomState.onGesture(pan, zoom) }
        }.graphicsLayer {
            scaleX = zoomState.scale
            scaleY = zoomState.scale
            translationX = zoomState.offset.x
            translationY = zoomState.offset.y
        }
