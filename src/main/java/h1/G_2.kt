package h1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's `ColorKt` and `RectangleShapeKt` under one shrunk name; only the members called. */
object G_2 {
    /** `Color(argb)`: a colour from its packed ARGB value, as a Long. */
    @JvmStatic
    fun d(argb: Long): Color = Color(argb)

    /** `RectangleShape`. */
    @JvmField
    val a: Shape = RectangleShape
}
