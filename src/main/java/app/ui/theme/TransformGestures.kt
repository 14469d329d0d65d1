package app.ui.theme

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import gesture.LimitMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import transform.TransformState

// The pointer handlers of a zoomable image (ThemeScreenLambda's modifier case): pinch, drag and
// double tap, applied to a TransformState.

/** Pinch to zoom (and two-finger pan). */
internal suspend fun PointerInputScope.detectTransform(state: TransformState, scope: CoroutineScope) {
    detectTransformGestures { _, pan, zoom, _ -> scope.launch { state.transform(pan, zoom) } }
}

/**
 * One-finger drag: pans a zoomed image ([LimitMode.Inside]); at the smallest scale the drag is
 * handed to [onGesture] ([LimitMode.Min]).
 */
internal suspend fun PointerInputScope.detectDrag(
    scope: CoroutineScope,
    onGesture: (Any?) -> Unit,
    state: TransformState,
    limitMode: MutableState<LimitMode>,
) {
    detectDragGestures { change, dragAmount ->
        if (state.isZoomed) {
            limitMode.value = LimitMode.Inside
            change.consume()
            scope.launch { state.transform(dragAmount, 1f) }
        } else {
            limitMode.value = LimitMode.Min
            onGesture(dragAmount)
        }
    }
}

/** Double tap zooms in, or back out. */
internal suspend fun PointerInputScope.detectTaps(scope: CoroutineScope, state: TransformState) {
    detectTapGestures(onDoubleTap = { scope.launch { state.toggleZoom() } })
}
