package t1

/** Compose `PointerInputChange` under its shrunk name. */
typealias r_2 = androidx.compose.ui.input.pointer.PointerInputChange

/** `uptimeMillis`. */
val androidx.compose.ui.input.pointer.PointerInputChange.b: Long get() = uptimeMillis
