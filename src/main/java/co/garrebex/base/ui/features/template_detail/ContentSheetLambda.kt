package co.garrebex.base.ui.features.template_detail

import H0.p0_2
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.input.InputController
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.face_swap.GalbeRioPagerContent
import co.garrebex.base.ui.global.AdUnlockedState
import q4.x_2
import t0.l

/**
 * Pager content with one page per template. Go by type here, not by name: navController holds the
 * PagerState.
 */
internal class ContentSheetLambda(
    private val navController: PagerState,
    private val images: List<Uri>,
    private val templates: List<PromptTemplate>,
    private val callbacks: AdUnlockedState,
    private val viewModelState: x_2,
    private val listState: p0_2,
    private val isPremium: Boolean,
    private val colors: InputController,
    private val context: Context,
    private val showDialog: MutableState<Boolean>,
    private val showSheet: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The names cross over here: viewModelState is passed as navController, and listState as
        // viewModelState.
        HorizontalPager(
            state = navController,
            modifier = Modifier.l().then(c_2.c),
            pageContent = GalbeRioPagerContent(
                images = images,
                templates = templates,
                callbacks = callbacks,
                navController = viewModelState,
                viewModelState = listState,
                isPremium = isPremium,
                colors = colors,
                context = context,
                showDialog = showDialog,
                showSheet = showSheet
            )
        )
    }
}
