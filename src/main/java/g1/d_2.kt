@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g1

/** Compose `Size` under its shrunk name. */
typealias d_2 = androidx.compose.ui.geometry.Size

/** A boxed Size's packed value. */
val androidx.compose.ui.geometry.Size.a: Long get() = packedValue

/** `Size.equals` on two packed sizes. */
fun androidx.compose.ui.geometry.Size.Companion.a(size: Long, other: Long): Boolean = size == other
