/*
 * Draws a grid of 2dp dots spaced 20dp apart and centred in the canvas. Dot centres are collected
 * first, then drawn in the order DistanceComparator gives for the canvas centre.
 */
package co.garrebex.base.ui.features.ai_editor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DotGridDrawer(private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val radius = 2.dp.toPx()
            val cellSize = 20.dp.toPx()
            val canvasWidth = size.width
            val canvasHeight = size.height
            // Only whole cells count: at 20px cells a 105px width gives 5 columns and startX =
            // (105 - 80) / 2 = 12.5, while a canvas narrower than one cell gets no dots.
            val columns = (canvasWidth / cellSize).toInt()
            val rows = (canvasHeight / cellSize).toInt()
            // Offsets that centre the grid inside the canvas
            val startX = (canvasWidth - (columns - 1) * cellSize) / 2f
            val startY = (canvasHeight - (rows - 1) * cellSize) / 2f
            val dotPositions = ArrayList<Offset>()
            for (column in 0 until columns) {
                for (row in 0 until rows) {
                    dotPositions.add(Offset(column * cellSize + startX, row * cellSize + startY))
                }
            }
            val centerPoint = Offset(canvasWidth / 2f, canvasHeight / 2f)
            for (position in dotPositions.sortedWith(DistanceComparator(centerPoint))) {
                // The Long is taken as Compose's packed Color bits, not as an ARGB Int.
                drawCircle(color = Color(color.toULong()), radius = radius, center = position)
            }
        }
    }
}
