package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Shrunk Compose layout helpers (R8 merged them into this class); only the called ones. */
object a_2 {
    /** `Modifier.offset(x, y)`. */
    @JvmStatic
    fun k(x: Dp, y: Dp): Modifier = Modifier.offset(x, y)
}
