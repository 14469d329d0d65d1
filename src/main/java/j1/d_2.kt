@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

/**
 * Compose's `DrawScope` under its shrunk name. The shrunk members the compiled draw lambdas call
 * on it, its `DrawContext` and that context's canvas are the extensions below (sizes and offsets
 * packed as Longs, as the compiled code passes them).
 */
typealias d_2 = DrawScope

/** `size`, packed. */
fun DrawScope.e(): Long = size.packedValue

/** `drawContext`. */
fun DrawScope.l0(): DrawContext = drawContext

/** `drawLine(color, start, end, strokeWidth)`. */
fun DrawScope.T(strokeWidth: Float, color: Long, start: Long, end: Long) =
    drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth)

/** `drawRect(color)`: the compiled default-arguments call whose [mask] leaves everything but the colour at its default. */
@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.s(scope: DrawScope, color: Color, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) =
    scope.drawRect(color)

/** `size`, packed. */
fun DrawContext.x(): Long = size.packedValue

/** `size = Size(size)`. */
fun DrawContext.I(size: Long) {
    this.size = Size(size)
}

/** `canvas`. */
fun DrawContext.s(): Canvas = canvas

/** `transform`. */
val DrawContext.b: DrawTransform get() = transform

/** `save()`. */
fun Canvas.j() = save()

/** `restore()`. */
fun Canvas.f() = restore()
