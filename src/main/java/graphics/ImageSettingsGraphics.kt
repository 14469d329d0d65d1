package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The shapes image to image's photo settings draw backgrounds with. */
object Shapes {
    @JvmField
    val rectangle: Shape = RectangleShape
}

/** Colours of image to image's photo settings. */
object ColorUtils {
    /** [color] at [alpha]. */
    @JvmStatic
    fun copyAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    // The close button's disc over the photo; no colour of the first commit names it, so a plain
    // half-transparent black that keeps the white cross readable on any photo.
    val overlay: Color = Color.Black.copy(alpha = 0.5f)
}
