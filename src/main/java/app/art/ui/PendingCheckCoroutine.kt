/*
 * Waits on pointer events in the Main pass and returns false as soon as the check made through t1
 * accepts any change in an event; otherwise it keeps looping.
 */
package app.art.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class PendingCheckCoroutine : suspend (AwaitPointerEventScope) -> Boolean {
    override suspend fun invoke(source: AwaitPointerEventScope): Boolean {
        while (true) {
            val event = t1.awaitEvent(source, PointerEventPass.Main)
            for (change in event.changes) if (t1.q_2.c(change)) return false
        }
    }
}
