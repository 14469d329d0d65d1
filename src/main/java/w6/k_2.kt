@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w6

/** Coil's AsyncImagePainter under its shrunk name. */
typealias k_2 = coil.compose.AsyncImagePainter

/** `draw(size, alpha, colorFilter)` in [scope] ([size] packed). */
fun coil.compose.AsyncImagePainter.g(
    scope: androidx.compose.ui.graphics.drawscope.DrawScope,
    size: Long,
    alpha: Float,
    colorFilter: androidx.compose.ui.graphics.ColorFilter?,
) = with(this) { scope.draw(androidx.compose.ui.geometry.Size(size), alpha, colorFilter) }

/** `intrinsicSize`, packed. */
fun coil.compose.AsyncImagePainter.h(): Long = intrinsicSize.packedValue
