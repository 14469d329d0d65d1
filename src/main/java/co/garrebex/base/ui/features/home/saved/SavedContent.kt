/*
 * Draws the saved screen body as a row of two equal-width tabs above a horizontal pager whose
 * pages are drawn by SavedPage. The pager state alone decides the selected tab. Each tab reads
 * pagerState.currentPage to pick its icon, text alpha and underline. A tap launches
 * animateScrollToPage on the supplied coroutine scope, because that call suspends. Every other
 * parameter is passed on unchanged to SavedPage for each page.
 */
package co.garrebex.base.ui.features.home.saved

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import co.garrebex.base.R
import co.garrebex.base.data.bookmark.Bookmark
import components.HorizontalSpacer
import icons.FontIconType
import icons.FontIcons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppColors
import theme.AppTypography
import theme.IndicatorColor

/** Tabs for the saved and history bookmarks above a pager with their pages. */
@Composable
fun SavedContent(
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    contentState: State<*>,
    savedFilePaths: List<Bookmark>,
    isSaving: Boolean,
    viewModel: SavedViewModel,
    navigator: NavController,
    bookmarks: List<Bookmark>
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) on both tab boxes splits the row in half, and BottomCenter alignment puts
            // the underline at the bottom edge of the tab.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable { coroutineScope.launch { pagerState.animateScrollToPage(0) } },
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The 12 dp vertical padding sets the tab height, and the underline is drawn over
                // the bottom of that padding.
                Row(modifier = Modifier.padding(vertical = 12.dp)) {
                    // When page 0 is current, the selected saved icon is shown at full alpha;
                    // otherwise a fixed FontIconType is drawn at 0.6 alpha, which dims the tab.
                    FontIcons.Icon(
                        icon = if (pagerState.currentPage == 0) FontIcons.SavedSelected else FontIconType(61486, 0),
                        tint = AppColors.text.copy(alpha = if (pagerState.currentPage == 0) 1.0f else 0.6f),
                    )
                    HorizontalSpacer(8.dp)
                    // The label uses the same alpha rule as the icon, so icon and text dim
                    // together.
                    Text(
                        text = stringResource(R.string.saved_bookmark_art),
                        style = AppTypography.titleSmall.copy(
                            color = AppColors.text.copy(alpha = if (pagerState.currentPage == 0) 1.0f else 0.6f),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
                // Underline of the selected tab
                if (pagerState.currentPage == 0) {
                    // Because the parent Box stacks its children, this 2 dp full-width bar lies on
                    // top of the label row at the tab's bottom edge.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp)
                            .background(IndicatorColor),
                    )
                }
            }
            // This is the same layout as the first tab, keyed to page 1 and the history title.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable { coroutineScope.launch { pagerState.animateScrollToPage(1) } },
                contentAlignment = Alignment.BottomCenter,
            ) {
                Row(modifier = Modifier.padding(vertical = 12.dp)) {
                    // When page 1 is not current, a fixed FontIconType is drawn at 0.6 alpha in
                    // place of the selected history icon.
                    FontIcons.Icon(
                        icon = if (pagerState.currentPage == 1) FontIcons.HistorySelected else FontIconType(61914, 0),
                        tint = AppColors.text.copy(alpha = if (pagerState.currentPage == 1) 1.0f else 0.6f),
                    )
                    HorizontalSpacer(8.dp)
                    Text(
                        text = stringResource(R.string.saved_history_section_title),
                        style = AppTypography.titleSmall.copy(
                            color = AppColors.text.copy(alpha = if (pagerState.currentPage == 1) 1.0f else 0.6f),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
                // When page 1 becomes current, the first tab's underline disappears and this one
                // appears, so only the selected tab is underlined.
                if (pagerState.currentPage == 1) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp)
                            .background(IndicatorColor),
                    )
                }
            }
        }
        // weight(1f) gives the pager all the height left below the tab row, and each page index is
        // handed to SavedPage together with the shared data.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
        ) { page ->
            SavedPage(
                page = page,
                contentState = contentState,
                savedFilePaths = savedFilePaths,
                isSaving = isSaving,
                viewModel = viewModel,
                navigator = navigator,
                bookmarks = bookmarks,
            )
        }
    }
}
