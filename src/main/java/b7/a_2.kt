package b7

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Compose's `TextUnitKt` under its shrunk name; only the members called. */
object a_2 {
    /** `value.sp`. */
    @JvmStatic
    fun m(value: Int): TextUnit = value.sp
}
