package co.garrebex.base.ui.features.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.internal.measurement.h2_2
import common.RemoteImage
import model.HomeMenuItem
import theme.AppTypography

/*
 * The cells of the home menu's sections (HomeSection's StaggeredGrid, GalbeRioSection and
 * FeatureSection).
 */

/** A feature tile: the item's thumbnail, a third of the row wide (three to a row). */
@Composable
fun FeatureItem(item: HomeMenuItem, onClick: () -> Unit) {
    RemoteImage(
        item.thumbnail.ifEmpty { item.image },
        h2_2.g(
            3,
            onClick,
            Modifier
                .fillMaxWidth(0.32f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(12.dp)),
            false,
        ),
        contentScale = ContentScale.Crop,
    )
}

/**
 * One group of the style grid, as tall as the row: a single item fills a portrait cell; a
 * larger group is laid out two items to a column, each column as wide as the single cell.
 */
@Composable
fun StaggeredGridRow(items: List<HomeMenuItem>, gap: Dp, onItemTap: (HomeMenuItem) -> Unit) {
    if (items.size == 1) {
        val item = items.first()
        RemoteImage(
            item.thumbnail.ifEmpty { item.image },
            h2_2.g(3, { onItemTap(item) }, Modifier.fillMaxHeight().width(140.dp).clip(RoundedCornerShape(12.dp)), false),
            contentScale = ContentScale.Crop,
        )
    } else {
        Row(modifier = Modifier.fillMaxHeight(), horizontalArrangement = Arrangement.spacedBy(gap)) {
            for (column in items.chunked(2)) {
                Column(
                    modifier = Modifier.fillMaxHeight().width(140.dp),
                    verticalArrangement = Arrangement.spacedBy(gap),
                ) {
                    for (item in column) {
                        RemoteImage(
                            item.thumbnail.ifEmpty { item.image },
                            h2_2.g(
                                3,
                                { onItemTap(item) },
                                Modifier.weight(1f).fillMaxSize().clip(RoundedCornerShape(12.dp)),
                                false,
                            ),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
        }
    }
}

/** A face-swap template of the home menu: its portrait thumbnail over its title. */
@Composable
fun GalbeRioStyleItem(item: HomeMenuItem, onClick: () -> Unit) {
    Column(
        modifier = h2_2.g(3, onClick, Modifier.width(110.dp), false),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        RemoteImage(
            item.thumbnail.ifEmpty { item.image },
            Modifier.fillMaxWidth().height(150.dp).clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = item.title,
            modifier = Modifier.padding(horizontal = 2.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.titleSmall.copy(fontSize = 12.sp),
        )
    }
}
