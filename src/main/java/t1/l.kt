package t1

/** Compose `PointerEventTimeoutCancellationException` under its shrunk name. */
typealias l = androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
