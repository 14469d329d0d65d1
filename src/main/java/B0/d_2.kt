package B0

import androidx.compose.foundation.shape.RoundedCornerShape

/** Foundation's RoundedCornerShape under its shrunk name. */
typealias d_2 = RoundedCornerShape
