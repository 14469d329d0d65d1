/*
 * Draws one cell of a sectioned style grid from a fixed list. The style at index i is compared
 * with the selection by name and looked up in the selected names. Its click handler clears focus
 * before calling onStyleClick.
 */
package app.art.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import co.garrebex.base.data.api.model.art.ArtStyle

class StyleItemRenderer(
    val styles: List<ArtStyle>,
    val selectedStyle: ArtStyle?,
    val selectedNames: List<String>,
    val isSelectedMode: Boolean,
    val styleHandler: FocusManager,
    val onStyleClick: (ArtStyle) -> Unit,
    val kind: Int
) {
    @Composable
    fun Content(i: Int) {
        val style = styles[i]
        val isSame = selectedStyle?.name == style.name
        val contains = selectedNames.contains(style.name)
        val enabled = isSelectedMode
        // Unlike StyleItemContent, no enabled map is consulted: the third StyleCard argument is
        // always false here.
        StyleCard(style, enabled, false, isSame, contains, { styleHandler.clearFocus(); onStyleClick(style) })
    }
}
