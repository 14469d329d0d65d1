package co.garrebex.base.ui.features.trending

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.screens.ScreenContent
import co.garrebex.base.R
import co.garrebex.base.data.art_template.PromptTemplate
import coil.compose.AsyncImage
import feeds.NewFeedsState
import theme.AppColors
import theme.AppTypography

/**
 * The trending screen's grid: the feeds in two columns, each its image; feeds marked premium carry
 * a badge for free users. A feed opens as a template on the template screen.
 */
@Composable
fun TrendingContent(isPremium: Boolean, lazyState: LazyGridState, list: List<NewFeedsState>, navController: NavController) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        state = lazyState,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(list, key = { it.id }) { feed ->
            FeedItem(feed, showPremiumBadge = feed.isPremium && !isPremium) { openFeed(navController, feed) }
        }
    }
}

/** One feed: its image, square, with the premium badge in the corner when [showPremiumBadge]. */
@Composable
private fun FeedItem(feed: NewFeedsState, showPremiumBadge: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(shape)
            .background(AppColors.imagePlaceholder, shape)
            .clickable(onClick = onClick),
    ) {
        AsyncImage(
            model = feed.thumbnailUrl.ifEmpty { feed.imageUrl },
            contentDescription = feed.prompt,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        if (showPremiumBadge) {
            Text(
                text = stringResource(R.string.trending_premium_badge),
                style = AppTypography.label,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .background(AppColors.primary, RoundedCornerShape(6.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
            )
        }
    }
}

/** Opens [feed] as a prompt template on the template screen ([ScreenContent] case 7, which logs the pick). */
private fun openFeed(navController: NavController, feed: NewFeedsState) {
    val template = PromptTemplate(
        id = feed.id,
        isPremium = feed.isPremium,
        prompt = feed.prompt,
        style = feed.style,
        thumbnail = feed.thumbnailUrl,
        image = feed.imageUrl,
        artType = feed.artTypeName,
    )
    ScreenContent(navController as NavHostController, 7)(template, null)
}
