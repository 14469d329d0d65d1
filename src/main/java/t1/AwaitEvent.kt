package t1

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * `scope.awaitPointerEvent(pass)` for compiled lambda classes that hold the scope as a parameter:
 * Kotlin lets only a suspend block with the scope as its receiver call the restricted scope, so
 * the call runs in such a block, on the caller's continuation.
 */
suspend fun awaitEvent(scope: AwaitPointerEventScope, pass: PointerEventPass): PointerEvent {
    val block: suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent(pass) }
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
