package t0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Compose's `PaddingValuesImpl` under its shrunk name: padding of [start], [top], [end] and
 * [bottom] dp, built by hand as the decompiled bodies do.
 */
class d0_2(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
