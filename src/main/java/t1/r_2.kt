@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t1

/** Compose `PointerInputChange` under its shrunk name. */
typealias r_2 = androidx.compose.ui.input.pointer.PointerInputChange

/** `uptimeMillis`. */
val androidx.compose.ui.input.pointer.PointerInputChange.b: Long get() = uptimeMillis

/** `consume()`. */
fun androidx.compose.ui.input.pointer.PointerInputChange.a() = consume()

/** `position`, packed. */
val androidx.compose.ui.input.pointer.PointerInputChange.c: Long get() = position.packedValue

/** `id`, packed. */
val androidx.compose.ui.input.pointer.PointerInputChange.a: Long get() = id.value

/** `pressed`. */
val androidx.compose.ui.input.pointer.PointerInputChange.d: Boolean get() = pressed

/** `isConsumed`. */
fun androidx.compose.ui.input.pointer.PointerInputChange.b(): Boolean = isConsumed
