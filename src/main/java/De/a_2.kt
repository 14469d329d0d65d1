package De

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Foundation's `BorderKt` under its shrunk name; only the members called. */
object a_2 {
    /** `modifier.border(width.dp, color, shape)`. */
    @JvmStatic
    fun c(width: Float, color: Color, modifier: Modifier, shape: Shape): Modifier = modifier.border(width.dp, color, shape)

    /** `border(width.dp, brush, shape)`. */
    @JvmStatic
    fun d(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(width.dp, brush, shape)
}
