package graphics

import androidx.compose.ui.graphics.Color

/** Compose's colour helpers, as the decompiled bodies call them. */
object ColorAlpha {
    /** `color.copy(alpha = alpha)`. */
    @JvmStatic
    fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    /** `Color.White`. */
    val White: Color = Color.White
}
