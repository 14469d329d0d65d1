package bb

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** Compose's `DrawTransform` under its shrunk name, with the shrunk members called on it. */
typealias k_2 = DrawTransform

/** `clipRect(left, top, right, bottom, clipOp)`; [clipOp] packed (0 Difference, 1 Intersect). */
fun DrawTransform.B(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
    clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)

/** `translate(left, top)`. */
fun DrawTransform.O(left: Float, top: Float) = translate(left, top)
