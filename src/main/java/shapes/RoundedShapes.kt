package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** Rounded shapes under the names the face-swap builder's decompiled content uses. */
object RoundedShapes {
    @JvmField
    val CIRCLE: Shape = CircleShape

    /** `RoundedCornerShape(percent)`. */
    @JvmStatic
    fun rounded(percent: Int): Shape = RoundedCornerShape(percent)
}
