package t0

import androidx.compose.foundation.layout.Arrangement

/** Compose's `Arrangement` under its shrunk name; only the members called. */
object l {
    /** `Arrangement.SpaceBetween`. */
    @JvmField
    val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}
