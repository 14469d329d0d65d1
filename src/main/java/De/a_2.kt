package De

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Compose's `BorderKt` under its shrunk name; only the members called. */
object a_2 {
    /** `border(width.dp, brush, shape)`. */
    @JvmStatic
    fun d(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(width.dp, brush, shape)
}
