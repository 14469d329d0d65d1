package app.ui.compose2

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.compose.material.ModalBottomSheetState
import android.content.Context
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.ai_editor.AIBrushAction
import co.garrebex.base.ui.features.ai_editor.AIEditorViewModel
import co.garrebex.base.ui.features.ai_editor.ImageExportController
import co.garrebex.base.ui.features.ai_editor.LoadingStateListener
import co.garrebex.base.ui.features.face_swap.GalbeRioScreens
import co.garrebex.base.ui.features.home.discovery.TemplateCardLambda
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import app.art.ui.ListItemAccessor
import app.art.ui.NavigationAction
import app.art.ui.StyleItemContent
import app.fenvalio.coroutine.ArtGenerationLambda

// The kinds of StyleListLambda that stay out of the build, moved as they are: the style rows
// and grids (0, 3: their items stay out, and GalbeRioScreens' header items), the AI editor's
// brush export (2) and the template grid (5). Same constructors and `when`.
class StyleListLambdaUnbuilt private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val cat: Boolean,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
) : Be.k_2<Any?, Any?> {

    /**
     * Slot order differs from parameter order: viewModel goes to second, loadingState to third,
     * uiState to fourth and navController to fifth, matching the casts in the else branch of
     * invoke.
     */
    constructor(
        scope: CoroutineScope,
        cat: Boolean,
        loadingState: O0.a0_2<*>,
        viewModel: PromptGenerateViewModel,
        navController: NavHostController,
        uiState: ModalBottomSheetState,
    ) : this(6, scope, viewModel, loadingState, cat, uiState, navController)
    /**
     * Kind 2 stores controller, viewModel, dialogState, navController and context in first through
     * fifth in that order, and invoke reads them back from those slots.
     */
    constructor(
        controller: ImageExportController,
        dialogState: O0.a0_2<*>,
        viewModel: AIEditorViewModel,
        cat: Boolean,
        context: Context,
        navController: NavHostController,
    ) : this(2, controller, viewModel, dialogState, cat, navController, context)

    /**
     * The kind given here must be 0 or 1, because any other value selects a body whose casts
     * expect different slot contents. The map goes to fifth and onClick to fourth.
     */
    constructor(
        list: List<Any?>,
        value: Any?,
        list1: List<Any?>,
        map: Map<*, *>,
        flag: Boolean,
        onClick: Be.k_2<*, *>,
        kind: Int,
    ) : this(kind, list, value, list1, flag, onClick, map)

    /**
     * Kind 5 stores onItemClick in second and selectedItems in third, the reverse of the parameter
     * order, and the scope in fifth.
     */
    constructor(
        items: List<Any?>,
        selectedItems: List<Any?>,
        cat: Boolean,
        onItemClick: Be.n_2<*, *, *>,
        scope: CoroutineScope,
        dialogState: O0.a0_2<*>,
    ) : this(5, items, onItemClick, selectedItems, cat, dialogState, scope)

    /**
     * Kind 3 differs from kind 4 in holding onStyleClick in second and onCategoryClick in fourth.
     */
    constructor(
        stylesByCategory: Map<*, *>,
        badgeIds: List<Any?>,
        unlockedIds: List<Any?>,
        onStyleClick: Be.o_2<*, *, *, *>,
        cat: Boolean,
        onCategoryClick: Be.k_2<*, *>,
    ) : this(3, badgeIds, onStyleClick, unlockedIds, cat, onCategoryClick, stylesByCategory)

    /**
     * Each kind casts argument to its own receiver type, so a lambda built for one kind must only
     * be invoked where that type is passed. Every body returns ne.C_2.a.
     */
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val styles = first as List<Any?>
                val selectedId = second as Int?
                val markedNames = third as List<Any?>
                val flags = fifth as Map<*, *>
                val onStyleClick = fourth as Be.k_2<*, *>
                val scope = argument as v0.f_2
                // The item count is the list size, so each index handed to StyleItemLambda stays
                // inside styles.
                val size = styles.size
                val content = StyleItemLambda(styles, selectedId, markedNames, flags, cat, onStyleClick, 0)
                v0.f_2.q(scope, size, W0.d_2(1653045169, content, true))
            }
            2 -> {
                val controller = first as ImageExportController
                val dialogState = third as O0.a0_2<Boolean>
                val viewModel = second as AIEditorViewModel
                val context = fifth as Context
                val navController = fourth as NavHostController
                val prompt = argument as String
                // The dialog is closed before the export, so it closes even when no bitmap comes
                // back and no action is sent.
                dialogState.value = false
                val bitmap = controller.exportBitmap()
                if (bitmap != null) {
                    val navigateBack = NavigationAction(navController, 11)
                    val listener = LoadingStateListener(controller, 0)
                    viewModel.onAction(AIBrushAction(cat, prompt, bitmap, context, navigateBack, listener))
                }
            }
            3 -> {
                val stylesByCategory = fifth as Map<*, *>
                val badgeIds = first as List<Any?>
                val unlockedIds = third as List<Any?>
                val onStyleClick = second as Be.o_2<*, *, *, *>
                val onCategoryClick = fourth as Be.k_2<*, *>
                val scope = argument as v0.f_2
                // Header first, one entry per category, footer last. Moving these calls changes
                // the order of the list.
                v0.f_2.o(scope, GalbeRioScreens.headerItem)
                val categories = oe.n_2.U0(stylesByCategory.keys)
                val size = categories.size
                val content = StyleItemContent(
                    categories,
                    stylesByCategory,
                    badgeIds,
                    unlockedIds,
                    onStyleClick,
                    cat,
                    onCategoryClick
                )
                v0.f_2.q(scope, size, W0.d_2(-1375311252, content, true))
                v0.f_2.o(scope, GalbeRioScreens.footerItem)
            }
            5 -> {
                val items = first as List<Any?>
                val selectedItems = third as List<Any?>
                val onItemClick = second as Be.n_2<*, *, *>
                val scope = fifth as CoroutineScope
                val dialogState = fourth as O0.a0_2<*>
                val gridScope = argument as y0.e_2
                val size = items.size
                val contentType = ListItemAccessor(items, 7)
                val card = TemplateCardLambda(items, selectedItems, cat, onItemClick, scope, dialogState)
                val content = W0.d_2(-886456479, card, true)
                gridScope.b.a(size, y0.c_2(null, contentType, null, content))
            }
            else -> throw IllegalStateException("StyleListLambda kind $kind is built")
        }
        return ne.C_2.a
    }
}
