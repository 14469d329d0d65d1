package B0

import androidx.compose.foundation.shape.CircleShape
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

    /** `CircleShape`. */
    @JvmField
    val a: RoundedCornerShape = CircleShape

    /**
     * `RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)` in dp; a [mask] bit set (1, 2,
     * 4, 8 in that order) leaves that corner square. The bottom-start size is always a default here.
     */
    @JvmStatic
    fun c(topStart: Float, topEnd: Float, bottomEnd: Float, mask: Int): RoundedCornerShape = RoundedCornerShape(
        topStart = if (mask and 1 != 0) 0.dp else topStart.dp,
        topEnd = if (mask and 2 != 0) 0.dp else topEnd.dp,
        bottomEnd = if (mask and 4 != 0) 0.dp else bottomEnd.dp,
        bottomStart = 0.dp,
    )
}
