/*
 * Fills a lazy grid with style cards in one of two layouts. In featured mode there is one cell per
 * entry of countState, drawn by StyleItemContent, and the two section lists are ignored. Otherwise
 * there are up to two sections, each a full-width header followed by cells drawn by
 * StyleItemRenderer. An empty section adds neither header nor cells.
 */
package app.art.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import co.garrebex.base.data.api.model.art.ArtStyle

class StyleGridContent(
    val showFeatured: Boolean,
    val firstSection: List<ArtStyle>,
    val secondSection: List<ArtStyle>,
    val countState: MutableState<List<ArtStyle>>,
    val selectedStyle: ArtStyle?,
    val selectedNames: List<String>,
    val enabledMap: Map<Int, Boolean>,
    val styleHandler: FocusManager,
    val onStyleClick: (ArtStyle) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGrid: LazyGridScope) = Unit.also {
    if (showFeatured) {
        val size = countState.value.size
        val content = StyleItemContent(selectedStyle, selectedNames, enabledMap, showFeatured, styleHandler, onStyleClick, countState)
        // Each cell reads countState.value again when it is composed, so the size read above and
        // the list a cell indexes into are taken at different moments.
        lazyGrid.items(size) { index -> content.Content(index) }
    } else {
        if (firstSection.isNotEmpty()) {
            // Section header spans the whole grid row
            lazyGrid.item(span = { GridItemSpan(maxLineSpan) }) { FirstSectionHeader() }
            val size = firstSection.size
            // In this branch showFeatured is false, and that value reaches StyleCard's second
            // argument for every section cell.
            val renderer = StyleItemRenderer(firstSection, selectedStyle, selectedNames, showFeatured, styleHandler, onStyleClick, 0)
            lazyGrid.items(size) { index -> renderer.Content(index) }
        }
        if (secondSection.isNotEmpty()) {
            lazyGrid.item(span = { GridItemSpan(maxLineSpan) }) { SecondSectionHeader() }
            val size = secondSection.size
            val renderer = StyleItemRenderer(secondSection, selectedStyle, selectedNames, showFeatured, styleHandler, onStyleClick, 1)
            lazyGrid.items(size) { index -> renderer.Content(index) }
        }
    }
}
}
