package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Compose's `TextUnitKt`, as the decompiled bodies call it. */
object TextUnits {
    /** `value.sp`. */
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp
}
