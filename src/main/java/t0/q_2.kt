@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t0

import O0.call
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Compose's `BoxKt` under its shrunk name; only the members called. */
object q_2 {
    /** An empty `Box(modifier)` (a plain shape, such as a pager dot), emitted in [composer]. */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        composer.call(changed) { Box(modifier) }
    }

    /** The measure policy of a Box with [alignment] (`maybeCachedBoxMeasurePolicy`). */
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
