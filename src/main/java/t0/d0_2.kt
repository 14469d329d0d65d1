package t0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** `PaddingValuesImpl(start, top, end, bottom)` under its shrunk name: the four sides in dp. */
fun d0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
