package t0

import androidx.compose.foundation.layout.Arrangement

/** Compose's `Arrangement.HorizontalOrVertical` (an arrangement with a spacing) under its shrunk name. */
typealias g_2 = Arrangement.HorizontalOrVertical
