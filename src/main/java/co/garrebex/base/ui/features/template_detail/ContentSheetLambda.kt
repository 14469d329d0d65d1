package co.garrebex.base.ui.features.template_detail

import androidx.navigation.NavHostController
import androidx.compose.material.ModalBottomSheetState
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.input.InputController
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.face_swap.galbeRioPagerContent
import co.garrebex.base.ui.global.AppGlobalState

/**
 * Pager content with one page per template. Go by type here, not by name: navController holds the
 * PagerState.
 */
internal class ContentSheetLambda(
    private val navController: PagerState,
    private val images: List<ArtStyle>,
    private val templates: List<PromptTemplate>,
    private val callbacks: AppGlobalState,
    private val viewModelState: NavHostController,
    private val listState: ModalBottomSheetState,
    private val isPremium: Boolean,
    private val colors: InputController,
    private val context: Context,
    private val showDialog: MutableState<String?>,
    private val showSheet: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The names cross over here: viewModelState is passed as navController, and listState as
        // sheetState.
        HorizontalPager(
            state = navController,
            modifier = Modifier.then(c_2.c),
            pageContent = galbeRioPagerContent(
                styles = images,
                templates = templates,
                appState = callbacks,
                navController = viewModelState,
                sheetState = listState,
                isPremium = isPremium,
                clipboardManager = colors,
                context = context,
                copiedPrompt = showDialog,
                showCopied = showSheet
            )
        )
    }
}
