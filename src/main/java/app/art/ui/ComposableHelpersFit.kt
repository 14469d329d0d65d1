package app.art.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** The image fitting that the before/after canvas ([CanvasGradientDrawer]) reads as `ComposableHelpers`. */
object ComposableHelpers {
    /**
     * The size [painter] takes when fitted whole into a canvas of [width] by [height], and the
     * top-left offset that centres it there (a painter without an intrinsic size fills the canvas).
     */
    fun fitContentRect(width: Float, height: Float, painter: Painter): Pair<Size, Offset> {
        val canvas = Size(width, height)
        val intrinsic = painter.intrinsicSize
        if (intrinsic.isUnspecified || intrinsic.width <= 0f || intrinsic.height <= 0f) return Pair(canvas, Offset.Zero)
        val factor = ContentScale.Fit.computeScaleFactor(intrinsic, canvas)
        val fitted = Size(intrinsic.width * factor.scaleX, intrinsic.height * factor.scaleY)
        return Pair(fitted, Offset((width - fitted.width) / 2f, (height - fitted.height) / 2f))
    }
}
