/*
 * Draws a drag onto the canvas one pointer change at a time: inside canvasSize, it joins the
 * previous point to this one, bumps strokeCount, signals loading and gives the session a new
 * BitmapCopyProvider over the bitmap. Leaving the canvas clears lastPoint and lastStroke, so
 * coming back in starts a new segment rather than bridging the gap.
 */
package co.garrebex.base.ui.features.ai_editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

class StrokeDrawer(
    private val paint: android.graphics.Paint,
    private val strokeWidth: MutableState<Float>,
    private val lastPoint: Ref.ObjectRef<Offset?>,
    private val canvasSize: MutableState<IntSize>,
    private val canvas: Canvas,
    private val session: ImageExportController,
    private val strokeCount: MutableState<Int>,
    private val bitmap: Bitmap,
    private val lastStroke: MutableState<Offset?>,
) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        val pos = change.position
        // Truncation is only for the bounds test and drawing keeps the floats, so x = -0.5
        // truncates to 0 and passes.
        val x = pos.x.toInt()
        // Only points inside the canvas are drawn; leaving it breaks the stroke
        if (x >= 0 && x < canvasSize.value.width) {
            val y = pos.y.toInt()
            if (y >= 0 && y < canvasSize.value.height) {
                // Read on each event, so a width change takes effect mid-stroke.
                paint.strokeWidth = strokeWidth.value
                val previous = lastPoint.element
                if (previous != null) {
                    canvas.drawLine(previous.x, previous.y, pos.x, pos.y, paint)
                    strokeCount.value = strokeCount.value + 1
                    session.loadingListener.invoke(true)
                    session.bitmapProvider = BitmapCopyProvider(bitmap, 2)
                }
                lastPoint.element = pos
                lastStroke.value = pos
            } else {
                lastPoint.element = null
                lastStroke.value = null
            }
        } else {
            lastPoint.element = null
            lastStroke.value = null
        }
        change.consume()
    }
}
