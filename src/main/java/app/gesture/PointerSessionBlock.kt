package app.gesture

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged

/**
 * One pointer session for [app.art.ui.DragGestureHandler]: [onStart] at the first down, [onDrag]
 * for each event that moves a pressed pointer, [onEnd] once every pointer is up.
 */
@Suppress("FunctionName")
fun PointerSessionBlock(
    onStart: () -> Unit,
    onDrag: () -> Unit,
    onEnd: () -> Unit,
): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown(requireUnconsumed = false)
    onStart()
    while (true) {
        val event = awaitPointerEvent()
        if (event.changes.none { it.pressed }) break
        if (event.changes.any { it.pressed && it.positionChanged() }) onDrag()
    }
    onEnd()
}
