@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g1

/** Compose `Offset` under its shrunk name. */
typealias a_2 = androidx.compose.ui.geometry.Offset

/** A boxed Offset's packed value. */
val androidx.compose.ui.geometry.Offset.a: Long get() = packedValue

/** `Offset.equals` on two packed offsets. */
fun androidx.compose.ui.geometry.Offset.Companion.c(offset: Long, other: Long): Boolean = offset == other

/** A boxed Offset's packed value, for Java code (a value class's members are out of its reach). */
fun packedValueOf(offset: Any): Long = (offset as androidx.compose.ui.geometry.Offset).packedValue
