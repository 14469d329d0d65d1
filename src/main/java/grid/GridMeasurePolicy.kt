package grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp

/**
 * The Discover grid's layout: its children in rows of two cells of equal width, [arrangement]'s
 * spacing between the cells of a row and [spacing] dp between rows.
 */
class GridMeasurePolicy(private val arrangement: Arrangement.Horizontal, private val spacing: Float) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val gap = arrangement.spacing.roundToPx()
        val rowGap = spacing.dp.roundToPx()
        val width = constraints.maxWidth
        val cellWidth = ((width - gap * (COLUMNS - 1)) / COLUMNS).coerceAtLeast(0)
        val rows = measurables.map { it.measure(Constraints.fixedWidth(cellWidth)) }.chunked(COLUMNS)
        val heights = rows.map { row -> row.maxOf { it.height } }
        val height = heights.sum() + rowGap * (rows.size - 1).coerceAtLeast(0)
        return layout(width, constraints.constrainHeight(height)) {
            var y = 0
            rows.forEachIndexed { index, row ->
                row.forEachIndexed { column, placeable -> placeable.place(column * (cellWidth + gap), y) }
                y += heights[index] + rowGap
            }
        }
    }

    private companion object {
        // The template grids of the app show two templates a row.
        const val COLUMNS = 2
    }
}
