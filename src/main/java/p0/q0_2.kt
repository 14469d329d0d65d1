@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p0

import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.ui.input.pointer.PointerEvent

/** Foundation's `TransformGestureDetectorKt` under its shrunk name; offsets come back packed. */
object q0_2 {
    /** `calculateCentroid(useCurrent)`, packed. */
    @JvmStatic
    fun e(event: PointerEvent, useCurrent: Boolean): Long = event.calculateCentroid(useCurrent).packedValue

    /** `calculateCentroidSize(useCurrent)`. */
    @JvmStatic
    fun f(event: PointerEvent, useCurrent: Boolean): Float = event.calculateCentroidSize(useCurrent)

    /** `calculatePan()`, packed. */
    @JvmStatic
    fun g(event: PointerEvent): Long = event.calculatePan().packedValue
}
