@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t0

import O0.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Compose's `RowKt` under its shrunk name; only the members called. */
object h0_2 {
    /** The measure policy of a Row (`rowMeasurePolicy`), remembered in [composer]. */
    @JvmStatic
    fun a(
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = composer.call(changed) { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}
