/*
 * Runs once per draw pass with a draw scope, reading sizes packed as two 32-bit float bit patterns
 * in one Long. It fits the outline's own size, or the view size on any axis that is zero or less,
 * through the two factors that shader.a returns, then centres the result. A region is passed to B
 * whose right edge is the alpha value's fraction of the view width. The outline's g method is
 * called inside that region, and finally T gets two points that share that same x.
 */
package app.art.ui

import bb.*
import g1.a
import j1.*
import w6.g
import w6.h
import x1.a

class ShadowDrawAction(val outline: w6.k_2, val shader: x1.j_2, val size: Long, val alpha: O0.a0_2<*>): Function1<j1.d_2, Unit> {
    override fun invoke(drawScope: j1.d_2) {
        // The high 32 bits hold the first float and the low 32 bits the second; every packed Long
        // below uses this layout.
        val viewWidth = java.lang.Float.intBitsToFloat(drawScope.e().shr(32).toInt())
        val viewHeight = java.lang.Float.intBitsToFloat((drawScope.e() and 0xffffffffL).toInt())
        val shadowRadius = 4f
        val alphaF = (alpha.value as Number).toFloat()
        // alpha.value must be a Number. Example: 0.25 × a viewWidth of 400 gives 100, which
        // becomes the right edge passed to B and the x of both points passed to T.
        val calculatedBlurPx = alphaF * viewWidth

        // Bỏ qua khi kích thước gốc của outline chưa xác định hoặc bằng 0
        val packed = outline.h()
        if (g1.d_2.a(packed, 9205357640488583168L) || g1.d_2.a(packed, 0L)) {
            return
        }

        val dockWidth = java.lang.Float.intBitsToFloat(packed.shr(32).toInt())

        val dockHeight = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())

        // Each axis falls back on its own, so a dock of 0 × 80 in a 300-wide view is treated as
        // 300 × 80.
        val pathWidth: Float = (if ((dockWidth > 0f)) dockWidth else viewWidth)
        val pathHeight: Float = (if ((dockHeight > 0f)) dockHeight else viewHeight)


        val packedSize = (pathWidth.toRawBits().toLong() shl 32) or (pathHeight.toRawBits().toLong() and 0xffffffffL)

        val viewSize = (viewWidth.toRawBits().toLong() shl 32) or (viewHeight.toRawBits().toLong() and 0xffffffffL)


        // The two halves of the result are read as scale factors. Example: a 100 × 50 path with
        // factors (2, 2) gives a finalSize of 200 × 100.
        val shaderSize = this.shader.a(packedSize, viewSize)
        val shaderProgress = java.lang.Float.intBitsToFloat(shaderSize.shr(32).toInt())

        val scaledDockWidth = java.lang.Float.intBitsToFloat(packedSize.shr(32).toInt()) * shaderProgress
        val shaderFactor = java.lang.Float.intBitsToFloat((packedSize and 0xffffffffL).toInt())
        val viewSizeVector = java.lang.Float.intBitsToFloat((shaderSize and 0xffffffffL).toInt()) * shaderFactor
        val finalSize = (scaledDockWidth.toRawBits().toLong() shl 32) or (viewSizeVector.toRawBits().toLong() and 0xffffffffL)

        // Half of the leftover space is used as the start on each axis; in a 300 × 200 view a 200
        // × 100 size gives an offset of (50, 50).
        val shaderWidth = viewWidth - java.lang.Float.intBitsToFloat(finalSize.shr(32).toInt())

        val scaleBlockY = (viewHeight - java.lang.Float.intBitsToFloat((finalSize and 0xffffffffL).toInt())) / 2f

        val topSegmentX = shaderWidth / 2f
        val segmentX = calculatedBlurPx

        val topSegmentY = scaleBlockY
        val segmentY = calculatedBlurPx
        val previousFrame = drawScope.l0()

        val count: Long = previousFrame.x()
        previousFrame.s().j()
        try {
            // Cắt vùng vẽ tới vị trí tiến độ rồi vẽ outline đã căn giữa
            (previousFrame.b as bb.k_2).B(topSegmentX, topSegmentY, segmentX, java.lang.Float.intBitsToFloat((finalSize and 0xffffffffL).toInt()) + topSegmentY, 1)
            (drawScope.l0().b as bb.k_2).O(topSegmentX, topSegmentY)
            // The finally block calls O again with the negated offsets, so the shift is undone
            // even when g throws.
            try {
                outline.g(drawScope, finalSize, 1f, null)
            } finally {
                (drawScope.l0().b as bb.k_2).O(-topSegmentX, -topSegmentY)
            }
        } catch (e: Throwable) {
            l2.d_2.t(previousFrame, count)
            throw e
        }


        previousFrame.s().f()
        previousFrame.I(count)

        // Vẽ đường phân cách tại vị trí tiến độ
        val shadowLayerSize = (segmentX.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
        // Both packed pairs have x equal to calculatedBlurPx, and their y values are 0 and
        // viewHeight.
        val shadowPosition = (segmentY.toRawBits().toLong() shl 32) or (viewHeight.toRawBits().toLong() and 0xffffffffL)

        drawScope.T(shadowRadius, this.size, shadowLayerSize, shadowPosition)
    }
}
