package co.garrebex.base.ui.features.face_swap

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.garrebex.base.ui.features.home.HomeRowCard
import co.garrebex.base.ui.features.home.HomeRowItem

/**
 * Content of a lazy list: kind 0 fills a staggered grid and adds a trailing spacer,
 * kinds 1 and 2 fill a lazy row with one item per element.
 */
internal class LazyStyleListContent(
    private val kind: Int,
    private val onItemClick: (Any?) -> Unit,
    private val elements: List<Any?>,
) : (Any) -> Unit {
    /**
     * The scope is cast according to kind, so kind 0 needs a LazyStaggeredGridScope and every
     * other kind needs a LazyListScope, or the cast throws ClassCastException.
     */
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val grid = scope as LazyStaggeredGridScope
                grid.items(elements.size) { index -> GalbeRioStyleCard(elements[index], onItemClick) }
                // This is added after all style cards, so the 100dp spacer is always the last cell
                // of the grid.
                grid.item { Spacer(Modifier.height(100.dp)) }
            }
            // Only kind 1 uses HomeRowItem; 2 and any other value fall through to HomeRowCard.
            1 -> (scope as LazyListScope).items(elements) { element -> HomeRowItem(element, onItemClick) }
            else -> (scope as LazyListScope).items(elements) { element -> HomeRowCard(element, onItemClick) }
        }
    }
}
