@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Shrunk `SizeKt` helpers: [d] is `height`, [k] is `width`. */
object c_2 {
    fun d(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    fun k(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /** `fillMaxHeight(fraction)`. */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** `Modifier.fillMaxSize()` (the library's shared FillWholeMaxSize element). */
    @JvmField
    @Suppress("EXPOSED_PROPERTY_TYPE")
    val c: FillElement = Modifier.fillMaxSize() as FillElement

    /** `size(size.dp)`. */
    @JvmStatic
    fun h(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** `modifier.fillMaxWidth(fraction)`. */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /** `size(size.dp)`, called with a whole number of dp. */
    @JvmStatic
    fun h(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /** `width(width.dp)`, called with a whole number of dp. */
    @JvmStatic
    fun k(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

    /** `height(height.dp)`, the height in dp as a number. */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** `size(width.dp, height.dp)`. */
    @JvmStatic
    fun i(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** `width(width)` in dp. */
    @JvmStatic
    fun k(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
