package co.garrebex.base.ui.features.face_swap

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The face-swap screens' shapes; only the template card's, which the category rows clip to. */
object GalbeRioShapes {
    // The rounding of the built face-swap screen's template cells.
    @JvmField
    val cardShape: Shape = RoundedCornerShape(12.dp)
}
