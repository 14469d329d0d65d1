@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scrolling

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.animateScrollToItem
import androidx.compose.ui.unit.Density
import app.monitor.PageFlow

/** Foundation's lazy-layout scroll helpers under an invented name; only the one called. */
object FlowBatcher {
    /** Foundation's `animateScrollToItem` of a lazy layout: near jumps animate, far ones teleport. */
    @OptIn(ExperimentalFoundationApi::class)
    suspend fun scrollToItem(
        scope: PageFlow,
        index: Int,
        scrollOffset: Int,
        numOfItemsForTeleport: Int,
        density: Density,
    ) = scope.animateScrollToItem(index, scrollOffset, numOfItemsForTeleport, density)
}
