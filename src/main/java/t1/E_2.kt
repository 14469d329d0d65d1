package t1

/** Compose `AwaitPointerEventScope` under its shrunk name. */
typealias E_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope

/** `viewConfiguration`. */
fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.h(): androidx.compose.ui.platform.ViewConfiguration =
    viewConfiguration

/** `doubleTapTimeoutMillis`. */
fun androidx.compose.ui.platform.ViewConfiguration.a(): Long = doubleTapTimeoutMillis

/** `longPressTimeoutMillis`. */
fun androidx.compose.ui.platform.ViewConfiguration.b(): Long = longPressTimeoutMillis

/**
 * `scope.withTimeoutOrNull(timeMillis, block)` for a compiled lambda that holds the scope as a
 * parameter: the restricted call runs through [onScope], and [block]
 * takes the scope as its receiver (the same function object).
 */
suspend fun <T> withTimeoutOrNull(
    scope: androidx.compose.ui.input.pointer.AwaitPointerEventScope,
    timeMillis: Long,
    block: suspend (androidx.compose.ui.input.pointer.AwaitPointerEventScope) -> T,
): T? {
    @Suppress("UNCHECKED_CAST")
    val onReceiver = block as suspend androidx.compose.ui.input.pointer.AwaitPointerEventScope.() -> T
    return onScope(scope) { withTimeoutOrNull(timeMillis, onReceiver) }
}

/** The scope itself, where the shrunk code reads its state through a field of the scope. */
val androidx.compose.ui.input.pointer.AwaitPointerEventScope.f: androidx.compose.ui.input.pointer.AwaitPointerEventScope
    get() = this

/** `currentEvent`. */
val androidx.compose.ui.input.pointer.AwaitPointerEventScope.t: androidx.compose.ui.input.pointer.PointerEvent
    get() = currentEvent

/** `awaitPointerEvent(pass)`. */
suspend fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.a(
    pass: androidx.compose.ui.input.pointer.PointerEventPass,
): androidx.compose.ui.input.pointer.PointerEvent = awaitPointerEvent(pass)

/** `withTimeout(timeMillis, block)`. */
suspend fun <T> androidx.compose.ui.input.pointer.AwaitPointerEventScope.u(
    timeMillis: Long,
    block: suspend androidx.compose.ui.input.pointer.AwaitPointerEventScope.() -> T,
): T = withTimeout(timeMillis, block)
