/*
 * Waits for one press, feeds every drag movement of that pointer to a StrokeDrawer that paints
 * onto the shared canvas and bitmap, then writes the bitmap as a PNG to outputFile.
 */
package co.garrebex.base.ui.features.ai_editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.unit.IntSize
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

suspend fun AwaitPointerEventScope.exportBitmapCoroutine(
    session: ImageExportController,
    bitmap: Bitmap,
    paint: Paint,
    strokeWidth: MutableState<Float>,
    canvasSize: MutableState<IntSize>,
    canvas: Canvas,
    strokeCount: MutableState<Int>,
    lastStroke: MutableState<Offset?>,
    outputFile: File,
) {
    // Starts null, so the first drag event only records a point and draws nothing.
    val lastPoint = Ref.ObjectRef<Offset?>()
    val down = awaitFirstDown(requireUnconsumed = false)
    val strokeDrawer = StrokeDrawer(
        paint, strokeWidth, lastPoint, canvasSize, canvas, session, strokeCount, bitmap, lastStroke,
    )
    // The result of drag is ignored, so the PNG is written however the gesture ends.
    drag(down.id, strokeDrawer)

    session.loadingListener.invoke(true)
    FileOutputStream(outputFile).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    }
    // Cleared only after the file is written.
    lastStroke.value = null
}
