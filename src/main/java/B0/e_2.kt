package B0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Foundation's RoundedCornerShapeKt under its shrunk name. */
object e_2 {
    /** `RoundedCornerShape(percent)`. */
    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** `RoundedCornerShape(size.dp)`. */
    @JvmStatic
    fun b(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
