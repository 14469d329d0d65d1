package app.draw

import drawing.Border
import drawing.DrawScope
import geometry.AnimationBounds
import geometry.ColorUtils
import graphics.CanvasProvider
import graphics.ColorAlpha
import graphics.DrawUtils
import graphics.OutlinePath
import graphics.OutlineSource
import graphics.Painter
import transform.Transform

class ShadowDrawer(
    val enableShadow: Boolean,
    val bounds: AnimationBounds,
    val paperColor: Long,
    val shadowColor: Long,
    val borderColor: Long,
    val elevationDp: Float,
    val enableBorder: Boolean,
    val pathBorderWidth: Float,
    val pathBorder: OutlineSource,
    val contentPainter: Painter
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val canvas = CanvasProvider.asAndroidCanvas(p1.drawContext().canvas())
        // Paper and content go into an offscreen layer that is composited at restoreToCount.
        val saveLayer = canvas.saveLayer(null, null)
        // The paper fill is drawn first, so the content paints over it.
        DrawScope.drawRect(p1, paperColor, 0L, 0L, 0.0f, null, 126)
        val left = bounds.left
        val top = bounds.top
        (p1.drawContext().transform as Transform).translate(left, top)
        // The translation is undone in finally, so the transform is restored even if drawing the
        // content throws.
        try {
            DrawUtils.drawContent(p1, contentPainter, ColorAlpha.DEFAULT, 28)
        } finally {
            (p1.drawContext().transform as Transform).translate(-left, -top)
        }
        canvas.restoreToCount(saveLayer)
        // Shadow and border are drawn after the layer is restored, on top of the content. The
        // border is drawn only when the shadow is enabled.
        if (enableShadow) {
            DrawScope.drawRect(
                p1,
                shadowColor,
                bounds.offset(),
                bounds.size(),
                0.0f,
                Border(0, 0, elevationDp, 0.0f, 30),
                104
            )
            if (enableBorder) {
                val path = pathBorder as OutlinePath
                // Reset clears brackets from the previous draw; otherwise they would accumulate on
                // the reused path.
                path.reset()
                val androidPath = path.androidPath
                val w = pathBorderWidth
                // Corner brackets at each corner of the bounds
                if (bounds != AnimationBounds.Empty) {
                    // Each arm is w long. For example, with top-left at (0,0) and w=10, the
                    // bracket runs (0,10) to (0,0) to (10,0). With empty bounds the path stays
                    // empty but is still drawn.
                    androidPath.moveTo(ColorUtils.x(bounds.offset()), ColorUtils.y(bounds.offset()) + w)
                    path.lineTo(ColorUtils.x(bounds.offset()), ColorUtils.y(bounds.offset()))
                    path.lineTo(ColorUtils.x(bounds.offset()) + w, ColorUtils.y(bounds.offset()))
                    androidPath.moveTo(ColorUtils.x(bounds.topRight()) - w, ColorUtils.y(bounds.topRight()))
                    path.lineTo(ColorUtils.x(bounds.topRight()), ColorUtils.y(bounds.topRight()))
                    path.lineTo(ColorUtils.x(bounds.topRight()), ColorUtils.y(bounds.topRight()) + w)
                    androidPath.moveTo(ColorUtils.x(bounds.bottomRight()), ColorUtils.y(bounds.bottomRight()) - w)
                    path.lineTo(ColorUtils.x(bounds.bottomRight()), ColorUtils.y(bounds.bottomRight()))
                    path.lineTo(ColorUtils.x(bounds.bottomRight()) - w, ColorUtils.y(bounds.bottomRight()))
                    androidPath.moveTo(ColorUtils.x(bounds.bottomLeft()) + w, ColorUtils.y(bounds.bottomLeft()))
                    path.lineTo(ColorUtils.x(bounds.bottomLeft()), ColorUtils.y(bounds.bottomLeft()))
                    path.lineTo(ColorUtils.x(bounds.bottomLeft()), ColorUtils.y(bounds.bottomLeft()) - w)
                }
                DrawScope.drawPath(
                    p1,
                    path,
                    borderColor,
                    Border(1, 1, elevationDp + 10, 0.0f, 18),
                    52
                )
            }
        }
    }
}
