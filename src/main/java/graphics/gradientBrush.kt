package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A left-to-right gradient over [colors]; one colour gives a plain fill, none a transparent one. */
fun gradientBrush(colors: List<Color>): Brush =
    when (colors.size) {
        0 -> SolidColor(Color.Transparent)
        1 -> SolidColor(colors[0])
        else -> Brush.horizontalGradient(colors)
    }
