package co.garrebex.base.ui.composables

import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.math.abs

/** Pointer helpers the compiled gesture lambdas call. */
object GestureUtils {
    /** Consumes every change of [event], so no other handler acts on it. */
    fun consumeAll(event: PointerEvent) {
        event.changes.forEach { it.consume() }
    }

    /**
     * Hands each event of the gesture to [action] until every pointer is up or [action] returns
     * false, with whether the gesture has moved past the touch slop (pan or pinch). A change
     * another handler consumed first cancels the gesture: [onCancel] runs and the loop ends.
     */
    suspend fun forEachEvent(
        scope: AwaitPointerEventScope,
        onCancel: () -> Unit,
        action: (Any?, Any?) -> Any?,
    ) {
        val touchSlop = scope.viewConfiguration.touchSlop
        var pan = Offset.Zero
        var zoom = 1f
        var pastTouchSlop = false
        do {
            val event = t1.awaitEvent(scope, PointerEventPass.Main)
            if (event.changes.any { it.isConsumed }) {
                onCancel()
                return
            }
            if (!pastTouchSlop) {
                pan += event.calculatePan()
                zoom *= event.calculateZoom()
                val zoomMotion = abs(1 - zoom) * event.calculateCentroidSize(useCurrent = false)
                pastTouchSlop = pan.getDistance() > touchSlop || zoomMotion > touchSlop
            }
            if (!(action(event, pastTouchSlop) as Boolean)) return
            // Until the slop is past the gesture is not ours yet: a handler that takes the
            // event in the final pass (a scroll, a button) cancels it.
            if (!pastTouchSlop) {
                val finalEvent = t1.awaitEvent(scope, PointerEventPass.Final)
                if (finalEvent.changes.any { it.isConsumed }) {
                    onCancel()
                    return
                }
            }
        } while (event.changes.any { it.pressed })
    }
}
