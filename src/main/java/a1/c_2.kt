package a1

import androidx.compose.ui.Alignment

/** Compose's `Alignment` companion under its shrunk name; only the members called. */
object c_2 {
    /** `Alignment.CenterVertically`. */
    @JvmField
    val k: Alignment.Vertical = Alignment.CenterVertically
}
