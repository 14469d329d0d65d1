/*
 * Wraps a SavedViewModel, a NavController and an Int type into a function object that can be
 * passed wherever a (Bookmark) -> Unit callback is expected; invoking it hands the bookmark to
 * SavedScreenUtils.navigateToResult.
 */
package co.garrebex.base.ui.features.home.saved

import androidx.navigation.NavController
import co.garrebex.base.data.bookmark.Bookmark
import app.ui.saved.SavedScreenUtils

class BookmarkAction(
    val viewModel: SavedViewModel,
    val navigator: NavController,
    val type: Int
) : (Bookmark) -> Unit {

    override fun invoke(result: Bookmark) {
        // Both the 0 branch and any other type value make the same navigateToResult call with the
        // same three arguments.
        when (type) {
            0 -> {
                SavedScreenUtils.navigateToResult(
                    viewModel = viewModel,
                    navController = navigator,
                    bookmark = result
                )
            }
            else -> {
                SavedScreenUtils.navigateToResult(
                    viewModel = viewModel,
                    navController = navigator,
                    bookmark = result
                )
            }
        }
    }
}
