/*
 * Supplies exportActions with the export sheet's two actions: a PNG save built as a
 * TemplateDetailLaunchAction and a PDF save built as a ResultActionHandler. Each handler object is
 * kept across recompositions by remember and is rebuilt only when one of its listed keys changes.
 */
package co.garrebex.base.ui.features.template_detail

import androidx.navigation.NavHostController
import androidx.compose.material.ModalBottomSheetState
import actions.ArtScreenActions
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.art.ui.exportActions
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.result.face_swap.ResultActionHandler
import co.garrebex.base.ui.global.AdUnlockedState
import co.garrebex.base.ui.global.AdUnlockedViewModel
import kotlinx.coroutines.CoroutineScope

internal class ModalSheetLambda(
    private val isPremium: Boolean,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val context: Context,
    private val templates: List<PromptTemplate>,
    private val pagerState: PagerState,
    private val viewModel: TemplateDetailViewModel,
    private val adState: AdUnlockedState,
    private val adViewModel: AdUnlockedViewModel,
    private val launcher: ArtScreenActions,
    private val navController: NavHostController,
    private val messageText: MutableState<Any?>,
    private val isShowMessage: MutableState<Any?>
) {
    @Composable
    operator fun invoke(sheet: ColumnScope) {
        // isPremium goes to exportActions directly and also into both handlers.
        exportActions(
            isPremium,
            onSavePng = remember(
                coroutineScope, sheetState, context, templates, pagerState,
                viewModel, isPremium, adState, adViewModel
            ) {
                // messageText and isShowMessage are not remember keys, so the handler keeps the
                // holders it was built with until some other key changes. The trailing ::invoke
                // passes the remembered object's invoke method as the callback.
                TemplateDetailLaunchAction(
                    coroutineScope,
                    sheetState,
                    context,
                    templates,
                    pagerState,
                    viewModel,
                    isPremium,
                    adState,
                    adViewModel,
                    messageText,
                    isShowMessage
                )
            }::invoke,
            onSavePdf = remember(coroutineScope, sheetState, isPremium, launcher, context, navController) {
                // Unlike the PNG case, the remembered ResultActionHandler object itself is given
                // to onSavePdf, not a bound invoke reference.
                ResultActionHandler(
                    coroutineScope,
                    isPremium,
                    navController,
                    sheetState,
                    launcher,
                    context
                )
            }
        )
    }
}
