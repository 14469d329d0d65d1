package styles

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.base.data.api.model.art.ArtStyle
import coil.compose.AsyncImage
import theme.AppColors
import theme.AppTypography

/**
 * A row of art styles: each style's picture over its name, the one named [selectedName] framed.
 * A premium style carries a badge while [isPremium] is false and [freeUses] has no free use left
 * for it (`false` under its id).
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
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(styles) { style ->
            val selected = style.name == selectedName
            Column(
                modifier = Modifier
                    .width(80.dp)
                    .clickable { onClick(style) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box {
                    AsyncImage(
                        model = style.photoUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .border(2.dp, if (selected) AppColors.primary else Color.Transparent, RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop,
                    )
                    if (style.isPremium && !isPremium && freeUses[style.id] == false) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(4.dp)
                                .size(16.dp)
                                .clip(CircleShape)
                                .border(4.dp, Color(0xFFFFC940), CircleShape),
                        )
                    }
                }
                Text(
                    text = style.name,
                    modifier = Modifier.padding(top = 4.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.caption.copy(fontSize = 12.sp),
                )
            }
        }
    }
}
