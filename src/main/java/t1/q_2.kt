@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t1

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

/** Compose's `PointerEventKt` under its shrunk name; only the member called. */
object q_2 {
    /** `changedToUpIgnoreConsumed()`: the pointer was down and is up now. */
    @JvmStatic
    fun c(change: PointerInputChange): Boolean = change.changedToUpIgnoreConsumed()

    /** `PointerId.equals`: two pointer ids, as their packed values, are the same pointer. */
    @JvmStatic
    fun d(id: Long, other: Long): Boolean = id == other

    /**
     * `positionChangeInternal(ignoreConsumed)` (private to Compose): how far the pointer moved
     * since the last event, as a packed Offset; its public forms are `positionChangeIgnoreConsumed`
     * and `positionChange`.
     */
    @JvmStatic
    fun g(change: PointerInputChange, ignoreConsumed: Boolean): Long =
        (if (ignoreConsumed) change.positionChangeIgnoreConsumed() else change.positionChange()).packedValue
}
