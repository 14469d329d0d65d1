package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Foundation's `RoundedCornerShapeKt`, as the decompiled bodies call it. */
object RoundedCornerShapes {
    /** `RoundedCornerShape(size.dp)`. */
    @JvmStatic
    fun ofSize(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** `RoundedCornerShape(percent)`. */
    @JvmStatic
    fun ofPercent(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
