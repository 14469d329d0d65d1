package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** A rounded-corner shape. */
typealias RoundedShape = RoundedCornerShape

/** The corner shapes image to image's photo settings clip with. */
object CornerShapes {
    /** Corners of [radius] dp. */
    @JvmStatic
    fun rounded(radius: Float): RoundedShape = RoundedCornerShape(radius.dp)

    @JvmField
    val circle: RoundedShape = CircleShape
}
