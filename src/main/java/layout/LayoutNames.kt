package layout

import O0.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

// Compose's layout helpers under the names the face-swap builder's decompiled content uses, each
// handing on to the shrunk shim or library call that does the work.

/** The padding a scaffold hands its content. */
typealias ContentPadding = PaddingValues

/** `PaddingValues(start, top, end, bottom)` in dp. */
fun PaddingSpec(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The arrangements the columns and rows use. */
object Arrangements {
    /** A Column's default, `Arrangement.Top`. */
    @JvmField
    val columnArrangement: Arrangement.Vertical = Arrangement.Top

    /** A Row's default, `Arrangement.Start`. */
    @JvmField
    val rowArrangement: Arrangement.Horizontal = Arrangement.Start

    /**
     * `Arrangement.SpaceBetween`: image to image's form keeps its scrolling part on top and its
     * generate footer at the bottom.
     */
    @JvmField
    val alternateColumnArrangement: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** `Arrangement.spacedBy(space.dp)`. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** Column measure policies (`columnMeasurePolicy`, remembered). */
object ColumnPolicies {
    @JvmStatic
    fun column(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        t0.v_2.a(arrangement, alignment, composer, changed)
}

/** Row measure policies (`rowMeasurePolicy`, remembered). */
object RowPolicies {
    @JvmStatic
    fun row(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        t0.h0_2.a(arrangement, alignment, composer, changed)
}

/** Box measure policies, and a Box without content. */
object BoxPolicies {
    /** `maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)`. */
    @JvmStatic
    fun box(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = t0.q_2.d(alignment, propagateMinConstraints)

    /** `Box(modifier)`. */
    @JvmStatic
    fun emptyBox(modifier: Modifier, composer: Composer, changed: Int) = t0.q_2.a(modifier, composer, changed)
}

/** The modifier put before a column's vertical scroll. */
object LayoutAdjustments {
    /** `imePadding()`: the scrolling part stays above the keyboard. */
    @JvmStatic
    fun prepareScrollable(modifier: Modifier): Modifier = modifier.imePadding()
}

/** Insets and spacers. */
object Layouts {
    /** `navigationBarsPadding()`. */
    @JvmStatic
    fun insetPadding(modifier: Modifier): Modifier = t0.c_2.l(modifier)

    /** `Spacer(modifier)`. */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        composer.call { Spacer(modifier) }
    }
}
