@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g1

import androidx.compose.ui.geometry.Offset

/**
 * Compose `Offset` arithmetic for Java callers: Offset is a value class whose members Java can't
 * name (`getDistance-impl`, `minus-MK-Hz9U`), so the shrunk static calls on the `a_2` alias go
 * through here, on the packed Long form of an offset.
 */
object OffsetMath {
    /** The packed value of a boxed [offset] (an element of a `List<Offset>`). */
    @JvmStatic
    fun packed(offset: Any?): Long = (offset as Offset).packedValue

    /** `Offset.getDistance()` of a packed offset. */
    @JvmStatic
    fun distance(packed: Long): Float = Offset(packed).getDistance()

    /** `a - b`, packed. */
    @JvmStatic
    fun minus(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue
}
