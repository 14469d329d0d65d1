package app.category

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.compose2.StyleListLambda

/**
 * The items of one face-swap category row, under the name StyleItemContent's row gives its
 * LazyRow: the first commit's [StyleListLambda] kind 4 (the same arguments in the same order),
 * whose templates are StyleItemLambda kind 2.
 */
class CategoryRowItems(
    stylesByCategory: Map<out Any?, Any?>,
    category: String,
    newIds: List<Any?>,
    unlockedIds: List<Any?>,
    onItemClick: Function3<*, *, *, *>,
    isPremium: Boolean,
) : (LazyListScope) -> Unit {
    private val items = StyleListLambda(stylesByCategory, category, newIds, unlockedIds, onItemClick, isPremium)

    // The compiled list bodies take the row's scope under its shrunk name.
    override fun invoke(scope: LazyListScope) {
        items(v0.f_2(scope))
    }
}
