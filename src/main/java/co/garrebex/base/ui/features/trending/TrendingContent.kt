package co.garrebex.base.ui.features.trending

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import co.garrebex.base.ui.features.home.HomeContent
import feeds.NewFeedsState

/**
 * The trending screen's body under the name [TrendingScreen] calls: [HomeContent]'s grid block,
 * the banner slot over the feeds in two columns.
 */
@Composable
fun TrendingContent(isPremium: Boolean, lazyState: LazyGridState, list: List<NewFeedsState>, navController: NavController) {
    // Any type but 0 and 1 is the grid block. It takes the items as an ArrayList and only
    // type-checks the padding, which the screen's Box has already applied.
    HomeContent(isPremium, lazyState, ArrayList(list), navController, 2)(PaddingValues())
}
