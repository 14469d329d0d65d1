package t1

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [block] on [scope] for compiled lambda classes that hold the scope as a parameter: Kotlin
 * lets only a suspend block with the scope as its receiver call the restricted scope, so the call
 * runs in such a block, on the caller's continuation.
 */
suspend fun <T> onScope(scope: AwaitPointerEventScope, block: suspend AwaitPointerEventScope.() -> T): T =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }

/** `scope.awaitPointerEvent(pass)` through [onScope]. */
suspend fun awaitEvent(scope: AwaitPointerEventScope, pass: PointerEventPass): PointerEvent =
    onScope(scope) { awaitPointerEvent(pass) }
