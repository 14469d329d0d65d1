package t1

/** Compose `PointerEvent` under its shrunk name. */
typealias j_2 = androidx.compose.ui.input.pointer.PointerEvent

/** `changes`. */
val androidx.compose.ui.input.pointer.PointerEvent.a: List<androidx.compose.ui.input.pointer.PointerInputChange>
    get() = changes
