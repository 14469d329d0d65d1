/*
 * Draws a bitmap as a rotated, staggered tile grid over a DrawScope, for use as a Compose draw
 * lambda. Tile width is scale times the canvas width, and its height keeps the bitmap's aspect
 * ratio. The native canvas is rotated about its centre and restored in finally, so later drawing
 * is unaffected.
 */
package app.art.ui

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

class TiledBitmapPainter(
    private val scale: Float,
    private val bitmap: Bitmap,
    private val spacing: Float,
    private val angle: Float,
    private val alpha: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val canvasSize = drawScope.size
        var scaledWidth = canvasSize.width
        var scaledHeight = canvasSize.height
        val adjustedWidth = scaledWidth * scale
        val adjustedHeight =
            (adjustedWidth / bitmap.width.toFloat()) * bitmap.height.toFloat()
        // Spacing is a fraction of canvas width, e.g. width 1000 and spacing 0.3 give columns 300
        // px apart and odd rows shifted by 150.
        val adjustedSpacing = spacing * scaledWidth
        val verticalOffset = adjustedSpacing / 2f
        // A new scaled bitmap is made on each draw; a width or height under 1 px makes
        // createScaledBitmap throw.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            adjustedWidth.toInt(),
            adjustedHeight.toInt(),
            true
        )
        var canvas = drawScope.drawContext.canvas.nativeCanvas
        val saveCount = canvas.save()
        // rotate
        canvas.rotate(angle, scaledWidth / 2f, scaledHeight / 2f)
        // draw
        val restcanvasSize = (adjustedHeight + verticalOffset).toInt()
        val imp = Paint().apply {
           isAntiAlias = true
           // Paint alpha runs 0..255, so alpha 0.5 becomes 127.
           alpha = (this@TiledBitmapPainter.alpha * 255).toInt()
           isFilterBitmap = true
           isDither = true
        }
        try {
            var row = 0
            // Rows and columns run from minus to plus the canvas size, so the rotated grid reaches
            // past every edge of the visible area.
            for (y in -scaledHeight.toInt()..scaledHeight.toInt() step restcanvasSize) {
                // every other row is shifted by half the spacing
                val startX = if (row % 2 == 0) 0f else verticalOffset
                val restScaledWidth = adjustedSpacing.toInt()
                for (x in -scaledWidth.toInt()..scaledWidth.toInt() step restScaledWidth) {
                    val xCoord = (x.toFloat() + startX)
                    val yCoord = y.toFloat()
                    canvas.drawBitmap(
                        scaledBitmap,
                        xCoord,
                        yCoord,
                        imp
                    )
                }
                row++
            }
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }
}
