package V2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Compose graphics' brush helpers under their shrunk name; only the members called. */
object b_2 {
    /** `SolidColor(color)`: a brush of one colour. */
    @JvmStatic
    fun x(color: Color): Brush = SolidColor(color)
}
