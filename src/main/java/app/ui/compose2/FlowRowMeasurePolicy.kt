/*
 * Lays out children in two columns and sends each child to whichever column is shortest at that
 * moment, so a tall item pushes later items into the other column. Measuring records each child's
 * column and keeps running column heights. FlowRowPlacement then replays those pairs in the same
 * order, so both must grow heights the same way.
 */
package app.ui.compose2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Measurable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import x1.M

/**
 * Two-column staggered layout: each item goes into the currently shortest column.
 */
class FlowRowMeasurePolicy(
    private val arrangement: Arrangement.Horizontal,
    private val spacing: Float
) : MeasurePolicy {
    override fun M.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Always 2, since both arguments are constants.
        val columnCount = maxOf(1, 2)
        // Only an Arrangement.HorizontalOrVertical arrangement yields a horizontal gap; any other arrangement places the columns
        // edge to edge.
        val gap = if (arrangement is Arrangement.HorizontalOrVertical) arrangement.spacing.roundToPx() else 0
        val verticalSpacing = Dp(spacing).roundToPx()
        // Both columns share the width left after one gap, rounded down: 1000 px wide with a 16 px
        // gap gives (1000 - 16) / 2 = 492 px each.
        val itemSize =
            (X1.a_2.h(constraints) - (columnCount - 1) * gap) / columnCount
        val heights = IntArray(columnCount)
        val indexedItems = ArrayList<Pair<Int, Placeable>>(measurables.size)

        for (measurable in measurables) {
            // Ties go to the lower index, so with heights [300, 300] the item goes to column 0.
            val target = IntRange(0, heights.size - 1).minBy { index -> heights[index] }
            val placeable = measurable.measure(
                X1.a_2.a(constraints, itemSize, itemSize, 0, 0, 12)
            )
            // Spacing is added after every item, so the tallest column's height, and therefore the
            // layout height, includes one trailing spacing.
            heights[target] += placeable.height + verticalSpacing
            indexedItems.add(Pair(target, placeable))
        }

        val maxHeight = if (columnCount == 0) null else heights.max()
        val totalHeight = maxHeight?.let {
            it.coerceIn(X1.a_2.i(constraints), X1.a_2.g(constraints))
        } ?: X1.a_2.i(constraints)
        val totalWidth = X1.a_2.h(constraints)

        return layout(
            totalWidth,
            totalHeight,
            emptyMap(),
            FlowRowPlacement(
                columnCount = columnCount,
                itemSize = itemSize,
                gap = gap,
                placements = indexedItems,
                verticalSpacing = verticalSpacing
            )
        )
    }

}
