package co.garrebex.base.ui.features.home

import android.content.Context
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavController
import com.facebook.appevents.o_2
import pages.PageContent

/**
 * The block of [HomeContent] that stays out of the build, moved as it is: 0 (the home pager under
 * the banner, whose pages `pages.PageContent` exist nowhere). Same constructors and `when` as
 * [HomeContent].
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

            // 1 (the settings card) and the others (the trending grid): HomeContent.
        }
    }
}
