package co.garrebex.base.ui.features.img_to_img

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.art.ui.StyleCard
import co.garrebex.base.R
import co.garrebex.base.data.api.model.art.ArtStyle

/**
 * The styles header ("See all" opens every style through [onSeeAll]) over one row of style cards
 * (the art screens' [StyleCard]); [selectedId] marks the prompt's style, and [onSelect] gets the
 * tapped one. Text-to-image and image-to-image draw it alike.
 */
@Composable
fun StyleRow(
    styles: List<ArtStyle>,
    selectedId: Any?,
    isPremium: Boolean,
    listState: LazyListState,
    onSeeAll: (List<ArtStyle>) -> Unit,
    onSelect: (ArtStyle) -> Unit,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.txt_to_img_styles), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        TextButton(onClick = { onSeeAll(styles) }) { Text(stringResource(R.string.txt_to_img_see_all)) }
    }
    LazyRow(state = listState, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(styles, key = { it.id }) { style ->
            StyleCard(style, isPremium, false, style.id == selectedId, false) { onSelect(style) }
        }
    }
}
