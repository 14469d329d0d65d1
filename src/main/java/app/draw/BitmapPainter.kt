/*
 * Draws the whole bitmap scaled to width by height pixels, centred in the draw scope.
 */
package app.draw

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

class BitmapPainter(val bitmap: ImageBitmap, val width: Int, val height: Int) :
    (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val canvasWidth = p1.size.width.roundToInt()
        val canvasHeight = p1.size.height.roundToInt()
        val bitmapSize = IntSize(bitmap.asAndroidBitmap().width, bitmap.asAndroidBitmap().height)
        val drawSize = IntSize(width, height)
        // Offset that centres the drawing; for example, a 300-wide canvas with width 200 gives x =
        // 50. A drawing larger than the canvas gets a negative offset, and integer division
        // truncates odd remainders.
        val offset = IntOffset(
            (canvasWidth - width) / 2,
            (canvasHeight - height) / 2
        )
        p1.drawImage(bitmap, srcSize = bitmapSize, dstOffset = offset, dstSize = drawSize)
    }
}
