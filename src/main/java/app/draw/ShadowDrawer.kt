/*
 * Fills the scope with the paper colour and draws the content image at the bounds' top-left,
 * inside a saved layer. If shadow is enabled, it then strokes the bounds rectangle and can add
 * L-shaped brackets at the four corners. Colours arrive as packed Long values and become Compose
 * Colors through toULong. The bracket path is built in the pathBorder passed in, which is reset on
 * each draw, so its earlier contents are lost.
 */
package app.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas

class ShadowDrawer(
    val enableShadow: Boolean,
    val bounds: Rect,
    val paperColor: Long,
    val shadowColor: Long,
    val borderColor: Long,
    val elevationDp: Float,
    val enableBorder: Boolean,
    val pathBorderWidth: Float,
    val pathBorder: Path,
    val contentPainter: ImageBitmap
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val canvas = p1.drawContext.canvas.nativeCanvas
        // With null bounds and paint, the whole canvas is saved as one layer; restoreToCount below
        // composites it back.
        val saveLayer = canvas.saveLayer(null, null)
        // drawRect with no offset or size fills the entire draw scope.
        p1.drawRect(Color(paperColor.toULong()))
        val left = bounds.left
        val top = bounds.top
        p1.drawContext.transform.translate(left, top)
        try {
            p1.drawImage(contentPainter, Offset.Zero)
        } finally {
            p1.drawContext.transform.translate(-left, -top)
        }
        canvas.restoreToCount(saveLayer)
        // The stroke has width elevationDp and is centred on the bounds edge, so half of it falls
        // outside the bounds.
        if (enableShadow) {
            p1.drawRect(
                Color(shadowColor.toULong()),
                bounds.topLeft,
                bounds.size,
                style = Stroke(elevationDp)
            )
            // The border is drawn only when the shadow is also enabled.
            if (enableBorder) {
                // Throws ClassCastException when pathBorder is not Android-backed.
                val path = pathBorder as AndroidPath
                path.reset()
                val androidPath = path.internalPath
                val w = pathBorderWidth
                // Corner brackets at each corner of the bounds
                if (bounds != Rect.Zero) {
                    // Each bracket starts a new contour w along one edge, runs to the corner, then
                    // w along the other edge; top-left (10,20) with w = 5 gives (10,25) to (10,20)
                    // to (15,20).
                    androidPath.moveTo(bounds.topLeft.x, bounds.topLeft.y + w)
                    path.lineTo(bounds.topLeft.x, bounds.topLeft.y)
                    path.lineTo(bounds.topLeft.x + w, bounds.topLeft.y)
                    androidPath.moveTo(bounds.topRight.x - w, bounds.topRight.y)
                    path.lineTo(bounds.topRight.x, bounds.topRight.y)
                    path.lineTo(bounds.topRight.x, bounds.topRight.y + w)
                    androidPath.moveTo(bounds.bottomRight.x, bounds.bottomRight.y - w)
                    path.lineTo(bounds.bottomRight.x, bounds.bottomRight.y)
                    path.lineTo(bounds.bottomRight.x - w, bounds.bottomRight.y)
                    androidPath.moveTo(bounds.bottomLeft.x + w, bounds.bottomLeft.y)
                    path.lineTo(bounds.bottomLeft.x, bounds.bottomLeft.y)
                    path.lineTo(bounds.bottomLeft.x, bounds.bottomLeft.y - w)
                }
                p1.drawPath(
                    path,
                    Color(borderColor.toULong()),
                    style = Stroke(elevationDp + 10, cap = StrokeCap.Round, join = StrokeJoin.Round)
                )
            }
        }
    }
}
