package co.garrebex.base.ui.features.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.garrebex.base.ui.features.setting.SettingsOptionRow
import co.garrebex.base.ui.features.setting.firstRowIcon
import co.garrebex.base.ui.features.setting.lastRowIcon
import co.garrebex.base.ui.features.setting.secondRowIcon
import co.garrebex.base.ui.features.setting.supportRowIcon
import com.facebook.appevents.o_2
import com.google.android.gms.internal.measurement.J1_2
import components.ScopeLambdas
import components.VerticalSpacer
import pages.PageContent
import theme.AppColors
import theme.AppTypography

/**
 * The blocks of [HomeContent] that stay out of the build, moved as they are: 0 (the home pager
 * under the banner, whose pages `pages.PageContent` exist nowhere) and the others (the trending
 * banner and grid, whose items `components.ScopeLambdas` exist nowhere). Same constructors and
 * `when` as [HomeContent].
 */
class HomeContentUnbuilt private constructor(
    private val type: Int,
    private val stateOrShape: Any?,
    private val contextOrItems: Any?,
    private val isPremium: Boolean,
    private val navController: NavController,
) {
    /**
     * Always builds type 1, so the shape and context feed the settings card branch.
     */
    constructor(shape: Shape, context: Context, isPremium: Boolean, navController: NavController) :
        this(1, shape, context, isPremium, navController)

    /**
     * State and items must match the type: 0 takes a PagerState and a page list, any value other
     * than 0 or 1 takes a LazyGridState and an ArrayList. A mismatch throws ClassCastException in
     * invoke.
     */
    constructor(isPremium: Boolean, state: ScrollableState, items: List<*>, navController: NavController, type: Int) :
        this(type, state, items, isPremium, navController)

    /**
     * For type 0 and the grid branch, scope must be PaddingValues. Type 1 ignores it.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (type) {
            0 -> {
                val pagerState = stateOrShape as PagerState
                val pages = contextOrItems as List<*>
                // The padding is applied to the outer box, so the header and pager both sit inside
                // it.
                val paddingValues = scope as PaddingValues
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        o_2.a(null, isPremium)
                        // weight(1f) gives the pager whatever height is left below the header.
                        Box(
                            modifier =
                                Modifier
                                    .weight(1f)
                                    .fillMaxWidth(),
                        ) {
                            // With user scrolling off, pages change only when pagerState is moved
                            // from code, never by swiping.
                            o_2.b(
                                state = pagerState,
                                modifier = Modifier.fillMaxSize(),
                                userScrollEnabled = false,
                                pageContent = { page ->
                                    PageContent(3, pages, navController).invoke(this, page, currentComposer, 0)
                                },
                            )
                        }
                    }
                }
            }

            else -> {
                val gridState = stateOrShape as LazyGridState
                val items = contextOrItems as ArrayList<*>
                // This only checks the type of scope. The padding itself is not applied in this
                // branch.
                scope as PaddingValues
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState(), enabled = true),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    o_2.a(null, isPremium)
                    // Built once per items and navController pair, so recomposition reuses the
                    // same grid content.
                    val gridContent = remember(items, navController) { ScopeLambdas(23, items, navController) }
                    // Two fixed columns with 12 dp gaps. navigationBarsPadding keeps the last row
                    // clear of the system navigation bar.
                    J1_2.a(
                        columns = GridCells.Fixed(2),
                        modifier =
                            Modifier
                                .weight(1f)
                                .navigationBarsPadding(),
                        state = gridState,
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = { gridContent(this) },
                    )
                }
            }
        }
    }
}
