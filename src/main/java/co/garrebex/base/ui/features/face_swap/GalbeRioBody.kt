/*
 * Returns a content lambda that takes PaddingValues and lays out the face swap screen. The pager
 * can change page only through pagerState, which is shared with the tab row and with the
 * bottom-button check. Picking a style writes it to the shared selectedStyle and then opens the
 * sheet. Navigation from either page goes through navController. The create action reaches
 * onCreateClick both from the saved page and from the overlay button.
 */
package co.garrebex.base.ui.features.face_swap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import co.garrebex.base.data.galberio.GalbeRioStyle
import com.facebook.appevents.o_2
import components.GradientButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppColors

/**
 * Body of the face swap screen: a tab row above a two-page pager (styles, saved items)
 * and, on the saved page with at least one item, a gradient button at the bottom.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun galbeRioBody(
    pagerState: PagerState,
    savedItems: List<String>,
    isButtonEnabled: Boolean,
    onCreateClick: () -> Unit,
    isPremium: Boolean,
    stylesByCategory: Map<String, List<GalbeRioStyle>>,
    labeledStyleIds: List<String>,
    freeStyleIds: List<String>,
    scope: CoroutineScope,
    sheetState: SheetState,
    navController: NavHostController,
    selectedStyle: MutableState<GalbeRioStyle?>,
): @Composable (PaddingValues) -> Unit = {
    Box(Modifier.statusBarsPadding().fillMaxSize()) {
        // The column stacks its children top to bottom, and the pager fills whatever height the
        // tab row leaves.
        Column {
            o_2.a(null, isPremium)
            GalbeRioTabRow(pagerState)
            // Turning off userScrollEnabled blocks swiping, so the page changes only when
            // pagerState is scrolled in code. weight(1f) sizes the pager to the rest of the
            // column.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().weight(1f),
                userScrollEnabled = false,
            ) { page ->
                if (page == 0) {
                    // The route callback gets three arguments, and only the route is used to
                    // navigate.
                    GalbeRioStylesPage(
                        stylesByCategory,
                        isPremium,
                        labeledStyleIds,
                        freeStyleIds,
                        { style ->
                            selectedStyle.value = style
                            // selectedStyle is set before show() is launched, so the sheet already
                            // holds the new style when it opens. show() suspends, so it needs the
                            // coroutine scope.
                            scope.launch { sheetState.show() }
                        },
                        { route, _, _ -> navController.navigate(route) },
                    )
                } else {
                    GalbeRioSavedPage(
                        savedItems,
                        { route -> navController.navigate(route) },
                        { onCreateClick() },
                    )
                }
            }
        }
        // The button is placed in the Box over the pager. It shows only on page 1 with at least
        // one saved item, so page 0, or page 1 with an empty list, has no button.
        if (pagerState.currentPage == 1 && savedItems.isNotEmpty()) {
            // Both gradient colours are the same, so the fill is a flat primary colour.
            // isButtonEnabled sets whether it is enabled.
            GradientButton(
                Modifier.padding(bottom = 40.dp).align(Alignment.BottomCenter),
                null,
                null,
                listOf(AppColors.primary, AppColors.primary),
                null,
                isButtonEnabled,
                { onCreateClick() },
            )
        }
    }
}
