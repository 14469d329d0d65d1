package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Shrunk Compose layout helpers (R8 merged them into this class); only the called ones. */
object a_2 {
    /** `Modifier.offset(x, y)`. */
    @JvmStatic
    fun k(x: Dp, y: Dp): Modifier = Modifier.offset(x, y)

    /** `PaddingValues(horizontal, vertical)`. */
    @JvmStatic
    fun a(horizontal: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp)

    /** `PaddingValues(horizontal, vertical)`; the button's inner padding. */
    @JvmStatic
    fun c(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal = horizontal.dp, vertical = vertical.dp)

    /** `padding(start, top, end, bottom)`. */
    @JvmStatic
    fun e(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    /** `padding(start, top, end, bottom)`: the same call as [e], under its other shrunk name. */
    @JvmStatic
    fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        e(modifier, start, top, end, bottom, mask)

    /** `padding(horizontal, vertical)` with both given. */
    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** `padding(paddingValues)`. */
    @JvmStatic
    fun l(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** `padding(all)`, called with a whole number of dp. */
    @JvmStatic
    fun m(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    /** `padding(all.dp)`. */
    @JvmStatic
    fun m(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** `padding(horizontal, vertical)`. */
    @JvmStatic
    fun o(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /** `aspectRatio(ratio, matchHeightConstraintsFirst)`. */
    @JvmStatic
    fun f(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier =
        modifier.aspectRatio(ratio, matchHeightConstraintsFirst)
}
