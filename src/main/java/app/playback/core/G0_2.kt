package app.playback.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Foundation's `TapGestureDetectorKt` under its shrunk name; only the member called. */
object G0_2 {
    /**
     * `scope.awaitFirstDown()` with its defaults ([mask] 3: unconsumed downs, the main pass), run
     * on [continuation] as the compiled code calls it: the change, or the suspended marker.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(scope: AwaitPointerEventScope, continuation: Continuation<Any?>, mask: Int): Any? {
        val firstDown: suspend AwaitPointerEventScope.() -> Any? = { awaitFirstDown() }
        return firstDown.startCoroutineUninterceptedOrReturn(scope, continuation)
    }

    /**
     * `scope.awaitFirstDown(requireUnconsumed)` for a compiled lambda that holds the scope as a
     * parameter, through `t1.onScope`.
     */
    suspend fun c(scope: AwaitPointerEventScope, requireUnconsumed: Boolean): PointerInputChange =
        t1.onScope(scope) { awaitFirstDown(requireUnconsumed) }
}
