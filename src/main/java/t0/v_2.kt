@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t0

import O0.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Compose's `ColumnKt` under its shrunk name; only the members called. */
object v_2 {
    /** The measure policy of a Column (`columnMeasurePolicy`), remembered in [composer]. */
    @JvmStatic
    fun a(
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = composer.call(changed) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}
