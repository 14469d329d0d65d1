package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/*
 * Layout names image to image's photo settings (BaseDecoder.ImageToImageScreen) use, over the
 * objects of LayoutNames.kt.
 */

/** A column's measure policy. */
typealias ColumnPolicy = MeasurePolicy

/** `Arrangement.Top`. */
val Arrangements.top: Arrangement.Vertical get() = Arrangement.Top

/** [ColumnPolicies.column] under the photo settings' name. */
fun ColumnPolicies.columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnPolicy =
    column(arrangement, alignment, composer, changed)

/** [BoxPolicies.box] under the photo settings' name. */
fun BoxPolicies.boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = box(alignment, propagateMinConstraints)
