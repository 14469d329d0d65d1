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

/**
 * Sheet content that wires the save and close actions for the current template.
 */
internal class ModalSheetLambda(
    private val isVisible: Boolean,
    private val sheetState: CoroutineScope,
    private val listState: ModalBottomSheetState,
    private val context: Context,
    private val templates: List<PromptTemplate>,
    private val stateHolder: PagerState,
    private val viewModel: TemplateDetailViewModel,
    private val callbacks: AdUnlockedState,
    private val adViewModel: AdUnlockedViewModel,
    private val navigator: ArtScreenActions,
    private val state: NavHostController,
    private val scope: MutableState<Any?>,
    private val onDismiss: MutableState<Any?>
) {
    @Composable
    operator fun invoke(sheet: ColumnScope) {
        // isVisible is passed as the first argument and also as isPremium to both handlers.
        exportActions(
            isVisible,
            onSavePng = remember(
                sheetState, listState, context, templates, stateHolder,
                viewModel, isVisible, callbacks, adViewModel
            ) {
                TemplateDetailLaunchAction(
                    sheetState,
                    listState,
                    context,
                    templates,
                    stateHolder,
                    viewModel,
                    isVisible,
                    callbacks,
                    adViewModel,
                    scope,
                    onDismiss
                )
            }::invoke,
            onSavePdf = remember(sheetState, listState, isVisible, navigator, context, state) {
                ResultActionHandler(
                    sheetState,
                    isVisible,
                    state,
                    listState,
                    navigator,
                    context
                )
            }
        )
    }
}
