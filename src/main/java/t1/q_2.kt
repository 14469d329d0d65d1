package t1

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed

/** Compose's `PointerEventKt` under its shrunk name; only the member called. */
object q_2 {
    /** `changedToUpIgnoreConsumed()`: the pointer was down and is up now. */
    @JvmStatic
    fun c(change: PointerInputChange): Boolean = change.changedToUpIgnoreConsumed()
}
