/*
 * Places the children recorded during measuring, in list order. Each goes at its column's x offset
 * and at that column's running height, which then grows by the item height plus vertical spacing,
 * just as the heights did while measuring.
 */
package app.ui.compose2

import androidx.compose.ui.layout.Placeable

/**
 * Places each measured item in its column, stacking items of the same column vertically.
 */
class FlowRowPlacement(
    private val columnCount: Int,
    private val itemSize: Int,
    private val gap: Int,
    private val placements: ArrayList<Pair<Int, Placeable>>,
    private val verticalSpacing: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(layoutScope: Placeable.PlacementScope) {
        // Column x offsets: itemSize 492 and gap 16 give 0 and 508.
        val columnOffsets = IntArray(columnCount) { index -> (itemSize + gap) * index }
        val rowHeights = IntArray(columnCount)
        val indexMap = placements
        val indexMapSize = indexMap.size
        var index = 0
        while (index < indexMapSize) {
            val labelledValue = indexMap[index]
            val column = labelledValue.first
            val placeable = labelledValue.second
            with(layoutScope) { placeable.place(
                columnOffsets[column],
                rowHeights[column]
            ) }
            rowHeights[column] = placeable.height + verticalSpacing + rowHeights[column]
            ++index
        }
    }
}
