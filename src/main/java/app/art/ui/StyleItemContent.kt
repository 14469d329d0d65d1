/*
 * Renders one item of a lazy list from a single class that carries two unrelated payloads. Each
 * public constructor packs its arguments into the generic private fields and fixes mode, and
 * Content casts them back. The first constructor feeds featured style cells indexed into a style
 * list state. The second feeds category rows indexed into the category names. Because the casts
 * are unchecked, a field holding the wrong type shows up only when Content runs.
 */
package app.art.ui

import co.garrebex.base.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.base.data.api.model.art.ArtStyle
import app.category.CategoryRowItems
import app.theme.appTypography
import app.ui.modifier.noRippleClickable

// Mode 0 renders one featured style cell; any other mode renders a category row with a "see all" link.
@Suppress("UNCHECKED_CAST")
class StyleItemContent private constructor(
    val mode: Int,
    val labels: List<Any?>,
    val enabledMap: Map<out Any?, Any?>,
    val isSelected: Boolean,
    val onClick: (Any?) -> Unit,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) {
    /**
     * Stores the selected names in labels and the featured flag in isSelected. The three slots
     * hold the selected style, the focus manager and the style list state, in the order mode 0
     * reads them back.
     */
    constructor(
        selectedStyle: ArtStyle?,
        selectedNames: List<String>,
        enabledMap: Map<Int, Boolean>,
        showFeatured: Boolean,
        focusManager: FocusManager,
        onStyleClick: (ArtStyle) -> Unit,
        stylesState: MutableState<List<ArtStyle>>
    ) : this(0, selectedNames, enabledMap, showFeatured, onStyleClick as (Any?) -> Unit, selectedStyle, focusManager, stylesState)

    /**
     * Stores the category names in labels, the category map in enabledMap and the see-all callback
     * in onClick. The slots hold the selected items, the favorites and the three-argument item
     * click, in that order.
     */
    constructor(
        categories: List<String>,
        categoryMap: Map<out Any?, Any?>,
        selectedItems: List<Any?>,
        favoriteItems: List<Any?>,
        onItemClick: Function3<*, *, *, *>,
        showFeatured: Boolean,
        onSeeAll: (String) -> Unit
    ) : this(1, categories, categoryMap, showFeatured, onSeeAll as (Any?) -> Unit, selectedItems, favoriteItems, onItemClick)

    @Composable
    fun Content(index: Int) {
    when (mode) {
        0 -> {
            val selectedStyle = firstArg as ArtStyle?
            val focusManager = secondArg as FocusManager
            val stylesState = thirdArg as MutableState<List<ArtStyle>>
            // Reads the list at composition time, so index must lie within the state's current
            // list.
            val style = stylesState.value[index]
            // Compares by name, so a different object with the same name still counts as the
            // selection.
            val isSame = selectedStyle?.name == style.name
            val contains = labels.contains(style.name)
            // A missing id counts as disabled, since null == true is false.
            val enabled = enabledMap[style.id] == true
            // Focus is cleared before the click callback, so any focused field loses focus before
            // the selection is handled.
            StyleCard(style, isSelected, enabled, isSame, contains, { focusManager.clearFocus(); onClick(style) })
        }
        else -> {
            val text = labels[index] as String
            Column(Modifier.fillMaxWidth()) {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text, style = appTypography().body.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold))
                    Text(
                        stringResource(R.string.see_all),
                        modifier = Modifier.padding(bottom = 8.dp).noRippleClickable { onClick(text) },
                        style = appTypography().body.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    )
                }
                // Items come from CategoryRowItems, which gets the category map, this row's title,
                // both item lists, the item click and the featured flag.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = CategoryRowItems(
                        enabledMap,
                        text,
                        firstArg as List<Any?>,
                        secondArg as List<Any?>,
                        thirdArg as Function3<*, *, *, *>,
                        isSelected
                    )
                )
            }
        }
    }
}
}
