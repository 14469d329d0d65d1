package co.garrebex.base.ui.composables

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.toSize
import app.art.ui.ZoomState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Pinch-zoom and pan for an image: gestures move [state] within its bounds, the layer draws the
 * content at the state's scale and offset, and [ZoomState.onZoom] hears each change.
 */
fun Modifier.animatedModifier(state: ZoomState): Modifier =
    this
        .onSizeChanged { state.updateSize(it.toSize()) }
        .pointerInput(state) {
            coroutineScope {
                detectTransformGestures { centroid, pan, zoom, _ ->
                    // The Animatable clamps the scale to its bounds (0.9 to 5), so the offset is
                    // worked out from the clamped value.
                    val newScale = (state.getScale() * zoom).coerceIn(0.9f, 5.0f)
                    val offset = state.computeOffset(newScale, centroid, pan)
                    val bounds = state.zoomBounds(newScale)
                    launch {
                        state.scaleAnimatable.snapTo(newScale)
                        state.offsetXAnimatable.snapTo(offset.x.coerceIn(bounds.left, bounds.right))
                        state.offsetYAnimatable.snapTo(offset.y.coerceIn(bounds.top, bounds.bottom))
                        state.onZoom(newScale, offset)
                    }
                }
            }
        }
        .graphicsLayer {
            scaleX = state.getScale()
            scaleY = state.getScale()
            translationX = state.offsetXAnimatable.value
            translationY = state.offsetYAnimatable.value
        }
