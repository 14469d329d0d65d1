/*
 * Supplies the one-argument bodies used by a style row, a face-swap category row and a style-sheet
 * tap. Kinds 1 and 4 cast the argument to v0.f_2 and pass it to v0.f_2.q with a count and a
 * StyleItemLambda of kind 1 or 2, wrapped by W0.d_2. Any other kind reaching the else branch hands
 * the tapped ArtStyle and its stored state to ArtGenerationLambda through Xf.H_2.B.
 */
package app.ui.compose2

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.compose.material.ModalBottomSheetState
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import app.fenvalio.coroutine.ArtGenerationLambda

// One class holds the bodies of several one-argument lambdas; kind picks the body that runs.
// Kinds 1 (the saved screen's style row), 4 (a face-swap category row's templates) and 6 (a style
// tapped in the text-to-image style sheet) are built; the others are in StyleListLambdaUnbuilt,
// out of the build.
class StyleListLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val cat: Boolean,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
) : Be.k_2<Any?, Any?> {

    /**
     * Fields are stored out of parameter order: scope in first, viewModel in second, loadingState
     * in third, uiState in fourth and navController in fifth.
     */
    constructor(
        scope: CoroutineScope,
        cat: Boolean,
        loadingState: O0.S0_2<*>,
        viewModel: PromptGenerateViewModel,
        navController: NavHostController,
        uiState: ModalBottomSheetState,
    ) : this(6, scope, viewModel, loadingState, cat, uiState, navController)

    /**
     * Unlike the matching StyleItemLambda constructor, the map lands in fifth and onClick in
     * fourth.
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

    constructor(
        stylesByCategory: Map<*, *>,
        category: String?,
        badgeIds: List<Any?>,
        unlockedIds: List<Any?>,
        onStyleClick: Be.o_2<*, *, *, *>,
        cat: Boolean,
    ) : this(4, badgeIds, category, unlockedIds, cat, onStyleClick, stylesByCategory)

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0, 2, 3, 5 -> throw IllegalStateException("StyleListLambda kind $kind is not in the build")
            1 -> {
                // styles.size is the count, and the same list goes to StyleItemLambda, which reads
                // styles[index], so the two stay in step.
                val styles = first as List<Any?>
                val selectedName = second as String?
                val markedNames = third as List<Any?>
                val flags = fifth as Map<*, *>
                val onStyleClick = fourth as Be.k_2<*, *>
                val scope = argument as v0.f_2
                val size = styles.size
                val content = StyleItemLambda(styles, selectedName, markedNames, flags, cat, onStyleClick, 1)
                v0.f_2.q(scope, size, W0.d_2(-1367861687, content, true))
            }
            4 -> {
                val stylesByCategory = fifth as Map<*, *>
                val category = second as String?
                val badgeIds = first as List<Any?>
                val unlockedIds = third as List<Any?>
                val onStyleClick = fourth as Be.o_2<*, *, *, *>
                val scope = argument as v0.f_2
                // A missing or null category gives a null list and a count of 0.
                val list = stylesByCategory[category] as List<*>?
                val count = list?.size ?: 0
                val content = StyleItemLambda(stylesByCategory, category, badgeIds, unlockedIds, onStyleClick, cat)
                v0.f_2.q(scope, count, W0.d_2(743168226, content, true))
            }
            else -> {
                // Any kind not matched above lands here, so its fields must come from the kind-6
                // constructor for these casts to hold.
                val scope = first as CoroutineScope
                val loadingState = third as O0.S0_2<*>
                val viewModel = second as PromptGenerateViewModel
                val navController = fifth as NavHostController
                val uiState = fourth as ModalBottomSheetState
                val style = argument as ArtStyle
                // The tapped style is the argument; ArtGenerationLambda also gets the stored cat,
                // loadingState, viewModel, navController and uiState, plus null.
                Xf.H_2.B(
                    scope,
                    null,
                    ArtGenerationLambda(cat, style, loadingState, viewModel, navController, uiState, null),
                    3
                )
            }
        }
        return ne.C_2.a
    }
}
