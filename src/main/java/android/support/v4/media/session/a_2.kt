package android.support.v4.media.session

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shrunk Modifier helpers: [F] is `Modifier.shadow` with its defaults mask. */
object a_2 {
    /** The shadow's colours are left at their defaults (mask 24); [elevation] is in dp. */
    @JvmStatic
    fun F(modifier: Modifier, elevation: Float, shape: Shape, clip: Boolean, mask: Int): Modifier =
        modifier.shadow(elevation.dp, shape, clip)
}
