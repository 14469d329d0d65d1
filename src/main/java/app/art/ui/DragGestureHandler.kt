/*
 * Repeatedly runs a PointerSessionBlock built from the three callbacks inside
 * awaitPointerEventScope, so a new session starts after each one returns, until cancelled.
 */
package app.art.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.gesture.PointerSessionBlock

class DragGestureHandler(
    val onStart: () -> Unit,
    val onDrag: () -> Unit,
    val onEnd: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        while (true) {
            awaitPointerEventScope(PointerSessionBlock(onStart, onDrag, onEnd))
        }
    }
}
