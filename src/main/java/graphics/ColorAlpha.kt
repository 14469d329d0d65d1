package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Compose's colour helpers, as the decompiled bodies call them. */
object ColorAlpha {
    /** `color.copy(alpha = alpha)`. */
    @JvmStatic
    fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    /** `Color.White`. */
    val White: Color = Color.White

    /** `color.copy(alpha = alpha)` under the name the Java bodies call (LabelRenderer), unmangled. */
    @JvmStatic
    @JvmName("withAlpha")
    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    /** [style]'s colour, for the Java bodies: TextStyle's own getter has a mangled name. */
    @JvmStatic
    @JvmName("colorOf")
    fun colorOf(style: TextStyle): Color = style.color
}
