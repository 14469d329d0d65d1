package t0

import androidx.compose.foundation.layout.Arrangement

/** Compose's `Arrangement.Horizontal` under its shrunk name. */
typealias f_2 = Arrangement.Horizontal
