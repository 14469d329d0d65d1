/*
 * Draws a split view of two images. Each image is fitted into the canvas, and a vertical divider
 * is placed between their outermost edges according to the progress value. The overlay colour is
 * applied left of the divider, and the end image is drawn up to it. Sizes and offsets are Longs
 * holding two float bit patterns, with x or width in the high 32 bits and y or height in the low
 * 32. gradientStart is never drawn; it only sets the divider's range.
 */
package app.art.ui

import app.theme.AppColors
import kotlin.math.max
import kotlin.math.min
import bb.*
import g1.a
import j1.*
import m0.e
import w6.g

class CanvasGradientDrawer(
    @JvmField val gradientStart: w6.k_2,
    @JvmField val gradientEnd: w6.k_2,
    @JvmField val progressState: m0.b_2<Float, *>,
    @JvmField val visibleState: O0.a0_2<Boolean>,
    @JvmField val indicatorColor: Long
) : Be.k_2<j1.d_2, Unit> {
    override fun invoke(drawScope: j1.d_2) {
        val canvasWidth = Float.fromBits((drawScope.e() shr 32).toInt())
        val canvasHeight = Float.fromBits((drawScope.e() and 0xffffffffL).toInt())

        val startRect = ComposableHelpers.fitContentRect(canvasWidth, canvasHeight, gradientStart)
        // The first element of the pair is a g1.d_2 and the second a g1.a_2; their field a is used
        // as the packed size and the top-left offset.
        val startSize = (startRect.first as g1.d_2).a
        val startOffset = (startRect.second as g1.a_2).a

        val endRect = ComposableHelpers.fitContentRect(canvasWidth, canvasHeight, gradientEnd)
        val endSize = (endRect.first as g1.d_2).a
        val endOffset = (endRect.second as g1.a_2).a

        val startOffsetXBits = (startOffset shr 32).toInt()
        val endOffsetXBits = (endOffset shr 32).toInt()
        val endSizeXBits = (endSize shr 32).toInt()
        val minX = min(Float.fromBits(startOffsetXBits), Float.fromBits(endOffsetXBits))
        val startRight = Float.fromBits((startSize shr 32).toInt()) + Float.fromBits(startOffsetXBits)
        // For example, a start image spanning x 0..600 and an end image spanning 100..800 give
        // minX 0 and maxX 800.
        val maxX = max(startRight, Float.fromBits(endSizeXBits) + Float.fromBits(endOffsetXBits))

        // Divider position interpolated between the leftmost and rightmost image edges
        val progress = (progressState.e() as Number).toFloat()
        // Progress 0 puts the divider at minX and 1 at maxX; with the bounds above, 0.25 gives
        // 0.25*800 + 0.75*0 = 200.
        val dividerX = progress * maxX + (1 - progress) * minX

        // Fill the area left of the divider
        val fillHeight = Float.fromBits((drawScope.e() and 0xffffffffL).toInt())
        val drawContext = drawScope.l0()
        val previousSize = drawContext.x()
        drawContext.s().j()
        // If B or the fill throws, l2.d_2.t is called with the saved previousSize and the error is
        // rethrown. The s().f() and I(previousSize) pair below runs only on success.
        try {
            (drawContext.b as bb.k_2).B(0.0f, 0.0f, dividerX, fillHeight, 1)
            j1.d_2.s(drawScope, AppColors.palette.overlayColor(), 0L, 0L, 0.0f, null, 126)
        } catch (e: Throwable) {
            l2.d_2.t(drawContext, previousSize)
            throw e
        }
        drawContext.s().f()
        drawContext.I(previousSize)

        // Draw the end image, clipped at the divider
        val endOffsetX = Float.fromBits(endOffsetXBits)
        val endOffsetYBits = (endOffset and 0xffffffffL).toInt()
        val endOffsetY = Float.fromBits(endOffsetYBits)
        val endRight = Float.fromBits(endSizeXBits) + Float.fromBits(endOffsetXBits)
        // The right edge is capped at the end image's right edge; for example, dividerX 900 with
        // endRight 800 gives 800.
        val clipRight = if (dividerX > endRight) endRight else dividerX
        val endBottom = Float.fromBits((endSize and 0xffffffffL).toInt()) + Float.fromBits(endOffsetYBits)
        val endDrawContext = drawScope.l0()
        val endPreviousSize = endDrawContext.x()
        endDrawContext.s().j()
        try {
            (endDrawContext.b as bb.k_2).B(endOffsetX, endOffsetY, clipRight, endBottom, 1)
            val translateX = Float.fromBits(endOffsetXBits)
            val translateY = Float.fromBits(endOffsetYBits)
            (drawScope.l0().b as bb.k_2).O(translateX, translateY)
            try {
                gradientEnd.g(drawScope, endSize, 1.0f, null)
            } finally {
                (drawScope.l0().b as bb.k_2).O(-translateX, -translateY)
            }
        } catch (e: Throwable) {
            l2.d_2.t(endDrawContext, endPreviousSize)
            throw e
        }
        endDrawContext.s().f()
        endDrawContext.I(endPreviousSize)

        // Vertical divider line
        if (visibleState.value) {
            // Both points use the same packing as the values unpacked above, so the line stays at
            // x = dividerX and runs from y 0 to the full canvas height.
            val lineStart = (dividerX.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            val lineEnd = (dividerX.toRawBits().toLong() shl 32) or (canvasHeight.toRawBits().toLong() and 0xffffffffL)
            drawScope.T(4.0f, indicatorColor, lineStart, lineEnd)
        }
    }
}
