/*
 * An object invoked as a composable with the scaffold's padding, which forwards every constructor
 * argument. pagerState goes to HorizontalPager and the rest go to galbeRioPagerContent, whose
 * result supplies the pages. The two MutableState holders are passed by reference, so the caller
 * and the page content share the same copiedPrompt and showCopied values.
 */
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

/** Pager content with one page per template. */
internal class ContentSheetLambda(
    private val pagerState: PagerState,
    private val styles: List<ArtStyle>,
    private val templates: List<PromptTemplate>,
    private val appState: AppGlobalState,
    private val navController: NavHostController,
    private val sheetState: ModalBottomSheetState,
    private val isPremium: Boolean,
    private val clipboardManager: InputController,
    private val context: Context,
    private val copiedPrompt: MutableState<String?>,
    private val showCopied: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The page count and the shown page come from pagerState, which the caller creates and
        // owns. galbeRioPagerContent runs on each recomposition of invoke to build the lambda
        // given as pageContent.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.then(c_2.c),
            pageContent = galbeRioPagerContent(
                styles = styles,
                templates = templates,
                appState = appState,
                navController = navController,
                sheetState = sheetState,
                isPremium = isPremium,
                clipboardManager = clipboardManager,
                context = context,
                copiedPrompt = copiedPrompt,
                showCopied = showCopied
            )
        )
    }
}
