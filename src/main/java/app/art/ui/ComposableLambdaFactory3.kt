package app.art.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation

/**
 * The wait for a double tap's second press, run under the double-tap timeout: the next down that
 * comes at least the minimum double-tap time after [firstUp] (a quicker one is a bounce, skipped).
 */
class ComposableLambdaFactory3(
    private val firstUp: PointerInputChange,
    // kotlinc's completion slot and the merged lambda's kind: the caller passes null and 0.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (AwaitPointerEventScope) -> PointerInputChange {
    override suspend fun invoke(scope: AwaitPointerEventScope): PointerInputChange {
        val minUptime = firstUp.uptimeMillis + scope.viewConfiguration.doubleTapMinTimeMillis
        var change: PointerInputChange
        do {
            change = app.playback.core.G0_2.c(scope, true)
        } while (change.uptimeMillis < minUptime)
        return change
    }
}
