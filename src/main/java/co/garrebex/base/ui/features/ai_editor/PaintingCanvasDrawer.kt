/*
 * Compose draw callback that paints bitmap at its own pixel size from the top-left corner, faded
 * by alpha, and draws a brush cursor wherever strokeState holds a position. Each draw first stores
 * the canvas size in sizeState, truncated to whole pixels.
 */
package co.garrebex.base.ui.features.ai_editor

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.IntSize

class PaintingCanvasDrawer(
    val sizeState: MutableState<IntSize?>,
    val frameCountState: MutableState<Int>,
    val bitmap: Bitmap,
    val alpha: Float,
    val strokeState: MutableState<Offset?>,
    val strokeWidth: Float,
    val tint: Int,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        sizeState.value = IntSize(drawScope.size.width.toInt(), drawScope.size.height.toInt())
        // Read only to subscribe to its changes.
        frameCountState.value

        drawScope.drawContext.canvas.let { canvas ->
            Paint().apply {
                // alpha is a fraction from 0 to 1, scaled to 0 to 255, so 0.5 gives 127.
                this.alpha = (255 * this@PaintingCanvasDrawer.alpha).toInt()
            }.let { paint ->
                canvas.nativeCanvas.drawBitmap(bitmap, 0f, 0f, paint)
            }
            // The cursor is three circles at the stroke point: a white disk with diameter
            // strokeWidth, a tinted 8 px ring on its edge, and a dark gray ring at a quarter of
            // that radius.
            strokeState.value?.let { stroke ->
                drawScope.drawCircle(
                    color = Color.White,
                    radius = strokeWidth / 2,
                    center = stroke,
                )
                drawScope.drawCircle(
                    color = Color(tint).copy(alpha = alpha),
                    radius = strokeWidth / 2,
                    center = stroke,
                    style = Stroke(width = 8f),
                )
                drawScope.drawCircle(
                    color = Color.DarkGray,
                    radius = strokeWidth / 8,
                    center = stroke,
                    style = Stroke(width = 4f),
                )
            }
        }
    }
}
