package co.garrebex.base.ui.features.img_to_img

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.garrebex.base.R
import co.garrebex.base.data.api.model.art.ArtStyle
import coil.compose.AsyncImage

/**
 * The sheet that lists every style of a generation screen: a grid of style cards, the selected
 * one outlined, premium ones marked. [onSelect] gets the tapped style.
 */
@Composable
fun StyleGridSheet(
    styles: List<ArtStyle>,
    selected: ArtStyle?,
    isPremium: Boolean,
    onSelect: (ArtStyle) -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.styles_all_title), style = MaterialTheme.typography.titleMedium)
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth().heightIn(max = 520.dp).padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(styles, key = { it.id }) { style ->
                StyleCard(style, style.id == selected?.id, isPremium, onClick = { onSelect(style) })
            }
        }
    }
}

/** One style: its sample picture and name; a lock badge on a premium style for free users. */
@Composable
fun StyleCard(style: ArtStyle, isSelected: Boolean, isPremium: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier
            .clip(shape)
            .border(if (isSelected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else BorderStroke(0.dp, Color.Transparent), shape)
            .clickable(onClick = onClick)
            .semantics { contentDescription = style.name }
    ) {
        Box {
            AsyncImage(
                model = style.photoUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(shape)
            )
            if (style.isPremium && !isPremium) {
                Text(
                    stringResource(R.string.style_premium_badge),
                    style = MaterialTheme.typography.labelSmall,
                    color = Color.White,
                    modifier = Modifier.align(Alignment.TopEnd).padding(4.dp)
                )
            }
        }
        Text(
            style.name,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.padding(4.dp)
        )
    }
}

/**
 * The styles header ("See all" opens every style through [onSeeAll]) over one row of style cards;
 * [selectedId] marks the prompt's style, and [onSelect] gets the tapped one. Text-to-image and
 * image-to-image draw it alike.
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
            StyleCard(
                style = style,
                isSelected = style.id == selectedId,
                isPremium = isPremium,
                onClick = { onSelect(style) },
                modifier = Modifier.width(96.dp)
            )
        }
    }
}
