package co.garrebex.base.ui.features.home.saved

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import co.garrebex.base.data.bookmark.Bookmark
import kotlinx.coroutines.CoroutineScope

/**
 * [SavedContent] inside a scaffold's [paddingValues], with the names the saved screen passes:
 * the saved ([artPrompts]) and history ([txtSteps]) bookmarks, the loading flag and premium.
 */
@Composable
fun SavedContent(
    paddingValues: PaddingValues,
    pagerState: PagerState,
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    artPrompts: List<Bookmark>,
    isPremium: Boolean,
    savedViewModel: SavedViewModel,
    navController: NavController,
    txtSteps: List<Bookmark>,
) {
    Box(modifier = Modifier.padding(paddingValues)) {
        SavedContent(pagerState, scope, isLoading, artPrompts, isPremium, savedViewModel, navController, txtSteps)
    }
}
