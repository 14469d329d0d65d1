package styles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.compose2.StyleListLambda
import co.garrebex.base.data.api.model.art.ArtStyle

/**
 * A row of art styles, its items [StyleListLambda] kind 1: the one named [selectedName] marked,
 * [freeUses] (style id -> a free use left) deciding which are enabled. The caller names no styles
 * to mark with a label.
 */
@Composable
fun StyleList(
    listState: LazyListState,
    styles: List<ArtStyle>,
    isPremium: Boolean,
    freeUses: Map<*, *>,
    selectedName: String?,
    onClick: (ArtStyle) -> Unit,
) {
    val items = StyleListLambda(styles, selectedName, emptyList(), freeUses, isPremium, onClick, 1)
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(v0.f_2(this))
    }
}
