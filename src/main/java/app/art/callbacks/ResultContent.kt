/*
 * Shows the art style picker for a prompt and wires up its selection handler. The constructor
 * packs prompt, styles, sheet state and view model into generic fields, and invoke casts them back
 * to their types. invoke then calls composer.P with bits taken from changed. When that returns
 * true, it renders ArtStylePicker with a PromptStyleSelectHandler cached through composer.K and
 * composer.j0. When it returns false, it calls composer.S. The handler is rebuilt whenever
 * composer reports that scope, sheetState, isPremium, uiState, viewModel or navController has
 * changed.
 */
package app.art.callbacks

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.compose.material.ModalBottomSheetState
import O0.*
import app.art.promptresult.PromptStyleSelectHandler
import app.art.ui.ArtComponents
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState

/**
 * Composable content shared by several screens; [variant] selects which body runs. Variant 4 (the
 * text-to-image style sheet) is built; the others are in [ResultContentUnbuilt], out of the build.
 */
class ResultContent : Be.n_2<Any?, Any?, Any?> {
    /**
     * The constructor sets this to 4. invoke throws for 0 to 3 and runs the picker for every other
     * value.
     */
    @JvmField val variant: Int
    @JvmField val arg: Any?
    @JvmField val uiState: O0.S0_2<*>
    /**
     * Holds the style list, which may be null and is passed to ArtStylePicker without a check.
     */
    @JvmField val model: Any?
    @JvmField val isPremium: Boolean
    @JvmField val scope: CoroutineScope
    @JvmField val holder: Any?
    @JvmField val extra: Any?
    @JvmField val navController: NavHostController

    /**
     * Variant 4, handled by the else branch of invoke: prompt goes in arg, styles in model,
     * sheetState in holder and viewModel in extra. prompt must be non-null by the time invoke runs.
     */
    constructor(
        prompt: ArtPromptDTO?,
        uiState: O0.S0_2<*>,
        styles: List<*>?,
        isPremium: Boolean,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState?,
        viewModel: PromptGenerateViewModel?,
        navController: NavHostController
    ) {
        variant = 4
        arg = prompt
        this.uiState = uiState
        model = styles
        this.isPremium = isPremium
        this.scope = scope
        holder = sheetState
        extra = viewModel
        this.navController = navController
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0, 1, 2, 3 -> throw IllegalStateException("ResultContent variant $variant is not in the build")
            else -> {
                // sheetState and viewModel are cast to non-null types just like prompt. A null in
                // holder or extra therefore throws here as well.
                val prompt = arg as ArtPromptDTO
                val styles = model as List<*>?
                val sheetState = holder as ModalBottomSheetState
                val viewModel = extra as PromptGenerateViewModel
                val composer = composerArg as O0.o_2
                val changed = changedArg as Int
                // Worked bits: changed = 2 gives (0, false), changed = 0 gives (0, true), and
                // changed = 3 gives (1, true).
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.c_2.c
                    val style = prompt.style
                    val state = uiState
                    // uiState must hold a PromptState. Its canUsePremiumStyleFree value is passed
                    // to the picker as styleTags.
                    val styleTags = (state.value as PromptState).canUsePremiumStyleFree
                    val coroutineScope = scope
                    val scopeChanged = composer.h(coroutineScope) or composer.h(sheetState)
                    val premium = isPremium
                    // Each input is checked with the composer method for its kind: g for the
                    // Boolean, f for the state object, and h for the others. The non-short-circuit
                    // or makes every check run.
                    val stateChanged = scopeChanged or composer.g(premium) or composer.f(state) or composer.h(viewModel)
                    val nav = navController
                    val anyChanged = stateChanged or composer.h(nav)
                    var onStyleSelect = composer.K()
                    if (anyChanged || onStyleSelect === O0.k_2.a) {
                        val handler = PromptStyleSelectHandler(coroutineScope, premium, state, viewModel, nav, sheetState)
                        composer.j0(handler)
                        onStyleSelect = handler
                    }
                    @Suppress("UNCHECKED_CAST")
                    ArtComponents.ArtStylePicker(
                        modifier, styles, style, premium, null, styleTags,
                        onStyleSelect as Be.k_2<Any?, Any?>, composer, 6
                    )
                } else {
                    // When P returns false, the picker is not rendered and no handler is created
                    // or read.
                    composer.S()
                }
                return ne.C_2.a
            }
        }
    }

}
