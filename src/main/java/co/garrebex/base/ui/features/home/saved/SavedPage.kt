package co.garrebex.base.ui.features.home.saved

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.saved.SavedScreenUtils
import co.garrebex.base.data.bookmark.Bookmark

/**
 * One page of the saved pager: page 0 lists the saved bookmarks ([savedFilePaths]), page 1 the
 * history ([bookmarks]). While [contentState] holds true the bookmarks are still loading and a
 * progress indicator shows instead. A tapped bookmark opens its result.
 */
@Composable
fun SavedPage(
    page: Int,
    contentState: State<*>,
    savedFilePaths: List<Bookmark>,
    isSaving: Boolean,
    viewModel: SavedViewModel,
    navigator: NavController,
    bookmarks: List<Bookmark>,
) {
    if (contentState.value == true) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    val openResult = remember(viewModel, navigator) { BookmarkAction(viewModel, navigator, 0) }
    SavedScreenUtils.bookmarkList(
        if (page == 0) savedFilePaths else bookmarks,
        isSaving,
        false,
        false,
        openResult,
    )
}
