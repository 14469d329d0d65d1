package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** A colour boxed as an object, as the decompiled code keeps it in arrays (the gradient stops). */
class ColorValue(val value: Color) {
    companion object {
        /** `Color.Transparent`. */
        val CLEAR: Color = Color.Transparent

        /** `color.copy(alpha = alpha)`. */
        @JvmStatic
        fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
    }
}

/** Colours and shapes under the names the face-swap builder's decompiled content uses. */
object ColorsAndShapes {
    @JvmField
    val RECTANGLE: Shape = RectangleShape

    /** `Color(argb)`. */
    @JvmStatic
    fun color(argb: Long): Color = Color(argb)
}
