package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Shrunk `SizeKt` helpers: [d] is `height`, [k] is `width`. */
object c_2 {
    fun d(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    fun k(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
}
