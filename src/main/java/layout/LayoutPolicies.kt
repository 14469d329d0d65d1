@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import O0.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** Compose's `BoxKt` measure policy, as the decompiled bodies call it. */
object BoxMeasurePolicies {
    /** The measure policy of a Box with [alignment] (`maybeCachedBoxMeasurePolicy`). */
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** Compose's `ColumnKt` measure policy, as the decompiled bodies call it. */
object ColumnMeasurePolicies {
    /** The measure policy of a Column (`columnMeasurePolicy`), remembered in [composer]. */
    @JvmStatic
    fun measurePolicy(
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = composer.call(changed) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}

/** Compose's `RowKt` measure policy, as the decompiled bodies call it. */
object RowMeasurePolicies {
    /** The measure policy of a Row (`rowMeasurePolicy`), remembered in [composer]. */
    @JvmStatic
    fun measurePolicy(
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = composer.call(changed) { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}

/** Compose's `Arrangement`, as the decompiled bodies call it. */
object LayoutArrangements {
    /** `Arrangement.spacedBy(space.dp)`. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** The one `RowScope` instance, which a row's children are called with. */
object RowScopes {
    @JvmStatic
    fun instance(): RowScope = RowScopeInstance
}
