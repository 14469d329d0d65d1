package app.draw

import android.support.v4.media.session.a_2
import common.Util
import drawing.DrawScope
import geometry.SizeUtils
import graphics.ImageBitmap
import mathutil.BorderModifier

class BitmapPainter(val bitmap: ImageBitmap, val width: Int, val height: Int) :
    (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val canvasWidth = BorderModifier.roundToInt(SizeUtils.width(p1.size()))
        val canvasHeight = BorderModifier.roundToInt(SizeUtils.height(p1.size()))
        // The whole bitmap is the source, and it is scaled to width by height.
        val bitmapSize = a_2.b(bitmap.androidBitmap.width, bitmap.androidBitmap.height)
        val drawSize = a_2.b(width, height)
        // Integer division centres the drawing. For example, canvas 101 and width 50 give offset
        // 25. A drawing larger than the canvas gets a negative offset.
        val offset = Util.intOffset(
            (canvasWidth - width) / 2,
            (canvasHeight - height) / 2
        )
        DrawScope.drawImage(p1, bitmap, bitmapSize, offset, drawSize, 0.0f, null, 0, 994)
    }
}
