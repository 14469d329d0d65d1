package h1

import androidx.compose.ui.graphics.Color

/** Shrunk `Color` statics: b Black, e White, i Transparent, j Unspecified, and `b(color, alpha)`. */
object p_2 {
    val b: Color = Color.Black
    val e: Color = Color.White
    val i: Color = Color.Transparent
    val j: Color = Color.Unspecified

    /** `color.copy(alpha = alpha)`. */
    fun b(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    /** [b] as Java code calls it, with the colour packed in a long. */
    @JvmStatic
    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** `Color(value)` boxed, as the decompiled code writes a colour into an array or a list. */
fun p_2(value: Color): Color = value
