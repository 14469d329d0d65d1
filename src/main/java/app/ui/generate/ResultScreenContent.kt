/*
 * Builds the result screen for generated images as a callable that takes padding, a composer and a
 * change mask. It nests a full-size root column, a scrollable content column, a bottom bar column,
 * a style row and a generate-button box. Nesting is set only by call order: each container block
 * is later matched by a `composer.p(true)` (the style row's loop is bracketed separately by
 * `Y`/`p(false)`), so moving a child across those calls moves it into a different container. The
 * mutable holders passed to the constructor are not read here, apart from `savedState`,
 * `promptState`, `isProcessing` and `scrollTrigger`; they are handed on to the callbacks, which
 * share them across the pager, thumbnails, sheets and generate button. When the saved state
 * reports loading, a loading overlay is emitted after the root column has been closed.
 */
package app.ui.generate

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.compose.ui.focus.FocusManager
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import co.garrebex.base.R
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import co.garrebex.base.ui.features.home.saved.SavedState
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import co.garrebex.base.ui.features.template_detail.TemplateDetailViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import controllers.ResultController
import art.generate.GenerateResult
import generation.GenerateButtonContent
import generation.GenerateClickAction
import generation.RegenerateAction
import generation.SaveToggleAction
import generation.ScrollEffect
import generation.ThumbnailRowContent
import loading.LoadingOverlay
import promptbar.PromptToolsBar
import promptfield.PromptInputField
import resultui.FocusClearHandler
import resultui.GenerateButton
import resultui.ImageActionCallback
import resultui.ImageActionRow
import resultui.ResultTopBar
import resultui.SheetCallback
import resultui.StyleOptionButton
import sheets.PromptSettingsSheet
import styles.ArtStyleValue
import suggestions.PromptSuggestions
import tasks.ImageTask
import theme.AppColors

/**
 * Holds every state object, view model and holder the screen needs, and passes them to child
 * composables and click callbacks. Several constructor values are mutable holders rather than
 * plain values, so callbacks that capture them can change state that later passes of `invoke` read
 * again.
 */
class ResultScreenContent(
    savedState: O0.a0_2<SavedState>,
    val isPremium: Boolean,
    val results: List<GenerateResult>,
    val selectedIndex: Int,
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val currentResult: GenerateResult?,
    val navController: NavHostController,
    val promptState: O0.a0_2<P1.x_2>,
    val promptViewModel: PromptGenerateViewModel,
    val promptSheetState: ModalBottomSheetState,
    val settingsSheetState: ModalBottomSheetState,
    val modalState: LazyListState,
    val discoveryState: DiscoveryState,
    val artPrompt: ArtPromptDTO,
    val imageTasks: ArrayList<ImageTask>,
    val savedViewModel: SavedViewModel,
    val imageSheetState: ModalBottomSheetState,
    val isProcessing: O0.a0_2<Boolean>,
    val regenerateTrigger: O0.a0_2<Boolean>,
    val selectedThumbnail: O0.a0_2<Int>,
    val showOptionsSheet: O0.a0_2<Boolean>,
    val isEditing: Boolean,
    val resultController: ResultController,
    val selectedStyle: O0.a0_2<ArtStyleValue?>,
    val artGenerateViewModel: ArtGenerateViewModel,
    val showPaywall: O0.a0_2<Boolean>,
    val generateCount: O0.a0_2<Int>,
    val isFromTemplateDetail: Boolean,
    val templateDetailViewModel: TemplateDetailViewModel,
    val showLimitDialog: O0.a0_2<Boolean>
) : Function3<PaddingValues, O0.o_2, Int, Unit> {

    /**
     * Keeps the constructor's saved-state holder under a different declared type. It is read
     * twice: once to test whether the current result's image URL is among the saved items, and
     * once to decide whether the loading overlay is shown.
     */
    val savedState: O0.S0_2<SavedState> = savedState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: PaddingValues, composer: O0.o_2, changed: Int) {
        val boxAlignment = a1.c_2.a
        val columnAlignment = a1.c_2.m
        // Decides from `changed` whether any content is emitted. For example, `changed = 0x10`
        // gives `0x10 and 0x11 = 16`, so the second argument is false. `changed = 0x11` gives 17,
        // so it is true. When the result is false, only the final `composer.S()` runs.
        val shouldCompose = composer.P(changed and 1, (changed and 0x11) != 16)
        if (shouldCompose) {
            var rememberedTrigger = composer.K()
            val empty = O0.k_2.a
            // On the first pass the read value is the `empty` marker, so a Boolean holder starting
            // at false is created and stored. Later passes reuse that same holder, so the scroll
            // trigger keeps its value between calls.
            if (rememberedTrigger === empty) {
                rememberedTrigger = O0.b_2.s(false)
                composer.j0(rememberedTrigger)
            }
            val scrollTrigger = rememberedTrigger as O0.a0_2<Boolean>
            val focusManager = composer.j(A1.O0_2.i) as FocusManager
            val scrollState = Ka.b_2.C(composer)
            // The trigger's current value is read on every pass and handed to `O0.b_2.f` together
            // with the `ScrollEffect` built from the same scroll state and trigger holder.
            val triggerValue: Boolean = scrollTrigger.value
            val scrollChanged = composer.f(scrollState)
            var scrollEffect = composer.K()
            // `ScrollEffect` is rebuilt when `scrollState` reports a change or nothing is stored
            // yet. The same `scrollState` also drives the scrollable content column and the
            // suggestion click action, so all three act on one scroll position.
            if (scrollChanged || scrollEffect === empty) {
                scrollEffect = ScrollEffect(scrollState, scrollTrigger, null, 1)
                composer.j0(scrollEffect)
            }
            O0.b_2.f(scrollEffect as Function2<Any?, Any?, Any?>, composer, triggerValue)
            val baseModifier = t0.c_2.n()
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val rootModifier = baseModifier.f(fillMaxSize)
            val focusChanged = composer.h(focusManager)
            var tapHandler = composer.K()
            // The tap handler wraps `focusManager` and is rebuilt only when that manager changes.
            // It is attached to the full-size root with `Unit` as its key.
            if (focusChanged || tapHandler === empty) {
                tapHandler = FocusClearHandler(focusManager, 4)
                composer.j0(tapHandler)
            }
            val rootWithInput = t1.B_2.b(rootModifier, Unit, tapHandler as PointerInputEventHandler)

            // Root column node
            val rootPolicy = t0.v_2.a(t0.l.b, columnAlignment, composer, 0)
            // Each container node below follows the same sequence. It takes the key hash and
            // locals, materializes the modifier, and creates or reuses the node depending on
            // `composer.O`. It then sets the measure policy, locals and key hash (the hash only
            // when `composer.O` holds or the stored value differs), and finally the modifier.
            val rootKeyHash = composer.P
            val rootLocals = composer.l()
            val rootMaterialized = a1.a_2.c(composer, rootWithInput)
            val constructor = z1.j_2.b
            composer.c0()
            if (composer.O) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            val setMeasurePolicy = z1.j_2.f
            O0.b_2.w(setMeasurePolicy, composer, rootPolicy)
            val setLocals = z1.j_2.e
            O0.b_2.w(setLocals, composer, rootLocals)
            val setKeyHash = z1.j_2.g
            if (composer.O || composer.K() != rootKeyHash) {
                ed.a_2.p(rootKeyHash, composer, rootKeyHash, setKeyHash)
            }
            val setModifier = z1.j_2.d
            O0.b_2.w(setModifier, composer, rootMaterialized)
            val premium = isPremium
            com.facebook.appevents.o_2.a(null, premium, composer, 0)
            val companion = a1.m_2.a

            // Scrollable content column node
            val contentModifier = Ka.b_2.F(
                t0.x_2.a(androidx.compose.foundation.layout.c_2.c(companion, 1.0f)),
                scrollState,
                true
            )
            val contentPolicy = t0.v_2.a(t0.l.g(8.0f), columnAlignment, composer, 6)
            val contentKeyHash = composer.P
            val contentLocals = composer.l()
            val contentMaterialized = a1.a_2.c(composer, contentModifier)
            composer.c0()
            if (composer.O) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, contentPolicy)
            O0.b_2.w(setLocals, composer, contentLocals)
            if (composer.O || composer.K() != contentKeyHash) {
                ed.a_2.p(contentKeyHash, composer, contentKeyHash, setKeyHash)
            }
            O0.b_2.w(setModifier, composer, contentMaterialized)

            // Pager box node
            val pagerBoxModifier = androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.layout.c_2.c(companion, 1.0f),
                1.0f,
                false
            )
            val pagerPolicy = t0.q_2.d(boxAlignment, false)
            val pagerKeyHash = composer.P
            val pagerLocals = composer.l()
            val pagerMaterialized = a1.a_2.c(composer, pagerBoxModifier)
            composer.c0()
            if (composer.O) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, pagerPolicy)
            O0.b_2.w(setLocals, composer, pagerLocals)
            if (composer.O || composer.K() != pagerKeyHash) {
                ed.a_2.p(pagerKeyHash, composer, pagerKeyHash, setKeyHash)
            }
            O0.b_2.w(setModifier, composer, pagerMaterialized)
            // The pager page content is built from the result list, prompt, image tasks, premium
            // flag, navigation, focus manager, scope and image sheet state. It is wrapped under a
            // fixed numeric key.
            val pagerContent = W0.e_2.e(
                -256750982,
                composer,
                ResultPagerContent(
                    results,
                    artPrompt,
                    imageTasks,
                    premium,
                    navController,
                    focusManager,
                    scope,
                    imageSheetState
                )
            )
            val pager = pagerState
            // The pager is driven by `pagerState`. The thumbnail row's callback receives that same
            // instance, so swiping pages and tapping thumbnails both act on one page position.
            com.facebook.appevents.o_2.b(
                0.0f, 0, 48, 16380, composer, pagerContent, null, fillMaxSize,
                null, null, null, null, null, null, pager, false
            )
            val state = savedState
            val current = currentResult
            // With no current result, the lookup is for `null`, so `isSaved` is true only if the
            // saved items themselves contain `null`. With a result whose URL is in the list, it is
            // true.
            val isSaved = state.value.savedItems.contains(current?.imageUrl)
            val processing: Boolean = isProcessing.value
            // Picks the first task whose state URL equals the current image URL, or null if none
            // matches. When `currentResult` is null, any task whose URL is null matches instead.
            val currentTask = imageTasks.firstOrNull { task -> task.state.value.url == current?.imageUrl }
            // `or` evaluates every change check on every pass, unlike `||`, so each input is
            // checked even after an earlier one already reported a change.
            val regenerateChanged = composer.h(results) or composer.h(navController)
            var regenerate = composer.K()
            if (regenerateChanged || regenerate === empty) {
                // The regenerate action captures the results, navigation and the
                // `regenerateTrigger` and `isProcessing` holders. Only the results and navigation
                // are tracked for rebuilding.
                regenerate = RegenerateAction(results, regenerateTrigger, navController, isProcessing, 2)
                composer.j0(regenerate)
            }
            val regenerateAction = regenerate as () -> Unit
            // The save toggle is rebuilt when the current result, the saved-state holder or the
            // saved view model changes. It therefore always acts on the result shown at the time
            // it was built.
            val saveChanged = composer.h(current) or composer.f(state) or composer.h(savedViewModel)
            var saveToggle = composer.K()
            if (saveChanged || saveToggle === empty) {
                saveToggle = SaveToggleAction(current, state, savedViewModel)
                composer.j0(saveToggle)
            }
            // The top bar receives the saved flag, the premium and processing flags, the current
            // result and its matching task. It also receives the regenerate and save callbacks
            // built above.
            ResultTopBar(
                null, "TXT2IMG_RESULT", isSaved, premium, processing, current, currentTask, null,
                regenerateAction, saveToggle as (Any?) -> Unit, composer, 48, 129
            )
            // Closes the pager box, so the top bar above belongs to that box and overlays the
            // pager area.
            composer.p(true)

            // Thumbnail row
            val thumbnailsModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
            val thumbnailsSpacing = t0.l.g(4.0f)
            val thumbnailsPadding = t0.d0_2(16.0f, 8.0f, 16.0f, 8.0f)
            val thumbnailsChanged = composer.h(results) or composer.d(selectedIndex) or
                composer.h(scope) or composer.f(pagerState)
            var thumbnails = composer.K()
            if (thumbnailsChanged || thumbnails === empty) {
                // The thumbnail callback also receives the `selectedThumbnail` holder. Only the
                // results, index, scope and pager state are tracked for rebuilding.
                thumbnails = ThumbnailRowContent(results, selectedIndex, scope, pagerState, selectedThumbnail, 1)
                composer.j0(thumbnails)
            }
            Ka.b_2.b(
                thumbnailsModifier, null, thumbnailsPadding, thumbnailsSpacing, null, null, false, null,
                thumbnails as (Any?) -> Unit, composer, 24966, 490
            )
            // False when there is no current result or its image URL is null or empty. For
            // example, a result with URL "" gives false.
            val hasImage = !current?.imageUrl.isNullOrEmpty()
            val imageActionChanged = composer.h(current) or composer.h(navController)
            var imageAction = composer.K()
            if (imageActionChanged || imageAction === empty) {
                imageAction = ImageActionCallback(3, current, navController)
                composer.j0(imageAction)
            }
            ImageActionRow(hasImage, imageAction as (Any?) -> Unit, composer, 6)
            // The prompt field hint comes from the `R.string.prompt` resource.
            val promptHint = a.a_2.w(R.string.prompt, composer)
            val promptClickChanged = composer.h(focusManager) or composer.h(scope) or
                composer.h(promptSheetState) or composer.h(settingsSheetState)
            var promptClick = composer.K()
            if (promptClickChanged || promptClick === empty) {
                // The prompt field's click action receives the focus manager, scope and both the
                // prompt and settings sheet states. It is rebuilt if any of these four changes.
                promptClick = PromptFieldClickAction(focusManager, scope, promptSheetState, settingsSheetState, 0)
                composer.j0(promptClick)
            }
            PromptInputField(
                promptHint, false, true, promptState, promptViewModel,
                promptClick as () -> Unit, composer, 3456, 2
            )
            PromptToolsBar(navController, premium, promptViewModel, composer, 0)
            val sheetChanged = composer.h(scope) or composer.h(promptSheetState) or composer.h(settingsSheetState)
            var sheetCallback = composer.K()
            if (sheetChanged || sheetCallback === empty) {
                // The sheet callback captures the `showOptionsSheet` holder together with the two
                // sheet states. It is handed to the settings sheet.
                sheetCallback = SheetCallback(scope, showOptionsSheet, promptSheetState, settingsSheetState, 2)
                composer.j0(sheetCallback)
            }
            PromptSettingsSheet(
                navController, premium, promptViewModel,
                sheetCallback as (Any?) -> Unit, modalState, composer, 0
            )
            // `composer.g` tracks the Boolean premium flag, while `composer.f` tracks
            // `scrollState`. A change in any of these six inputs rebuilds the suggestion click
            // action.
            val suggestionChanged = composer.g(premium) or composer.h(navController) or
                composer.h(promptViewModel) or composer.h(artPrompt) or composer.h(scope) or
                composer.f(scrollState)
            var suggestionClick = composer.K()
            if (suggestionChanged || suggestionClick === empty) {
                suggestionClick = PromptSuggestionClickAction(
                    premium, navController, promptViewModel, artPrompt, scope, scrollState, 0
                )
                composer.j0(suggestionClick)
            }
            PromptSuggestions(discoveryState, premium, suggestionClick as (Any?, Any?) -> Unit, composer, 0)
            // Closes the scrollable content column. Everything after this belongs to the bottom
            // bar and is not scrolled.
            composer.p(true)

            // Bottom bar column node
            val bottomModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
            val backgroundColor = AppColors.Default.background()
            val rectangle = h1.G_2.a
            // The bottom bar is given the screen's background colour with a rectangular shape,
            // plus a bottom padding of 16.
            val bottomBarModifier = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.a_2.b(bottomModifier, backgroundColor, rectangle),
                0.0f, 0.0f, 0.0f, 16.0f, 7
            )
            // The bottom bar stacks its children with a spacing of 16.
            val bottomPolicy = t0.v_2.a(t0.l.g(16.0f), columnAlignment, composer, 6)
            val bottomKeyHash = composer.P
            val bottomLocals = composer.l()
            val bottomMaterialized = a1.a_2.c(composer, bottomBarModifier)
            composer.c0()
            if (composer.O) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, bottomPolicy)
            O0.b_2.w(setLocals, composer, bottomLocals)
            if (composer.O || composer.K() != bottomKeyHash) {
                ed.a_2.p(bottomKeyHash, composer, bottomKeyHash, setKeyHash)
            }
            O0.b_2.w(setModifier, composer, bottomMaterialized)
            // Divider line at the top of the bottom bar
            t0.c_2.d(
                composer,
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.d(companion, 1),
                        1.0f
                    ),
                    h1.p_2.b(AppColors.Default.onBackground(), 0.09f),
                    rectangle
                )
            )

            // Style option row node
            val rowModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.c_2.c(companion, 1.0f),
                16.0f, 0.0f, 2
            )
            // The style row lays out its buttons horizontally with a spacing of 8.
            val rowPolicy = t0.h0_2.a(t0.l.g(8.0f), a1.c_2.j, composer, 6)
            val rowKeyHash = composer.P
            val rowLocals = composer.l()
            val rowMaterialized = a1.a_2.c(composer, rowModifier)
            composer.c0()
            if (composer.O) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, rowPolicy)
            O0.b_2.w(setLocals, composer, rowLocals)
            if (composer.O || composer.K() != rowKeyHash) {
                ed.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            O0.b_2.w(setModifier, composer, rowMaterialized)
            // The loop over style entries is bracketed by a group call with a fixed number and the
            // matching `composer.p(false)`. One button is emitted for each `ArtStyleValue` entry,
            // in declaration order.
            composer.Y(591713095)
            ArtStyleValue.entries.map { style ->
                if (!(1.0f > 0.0)) {
                    u0.a_2.a("invalid weight; must be greater than zero")
                }
                // Every button gets weight 1 with fill enabled, so the row's width is split
                // evenly. For example, four entries each receive a quarter.
                val weight = LayoutWeightElement(1.0f, true)
                // Computed once per entry but identical for all of them. Every style button is
                // enabled only when the current result has a non-empty image URL.
                val styleEnabled = !current?.imageUrl.isNullOrEmpty()
                val styleChanged = composer.h(scope) or composer.h(promptSheetState) or
                    composer.h(settingsSheetState) or composer.g(premium) or composer.g(isEditing) or
                    composer.h(navController) or composer.h(resultController)
                var styleClick = composer.K()
                if (styleChanged || styleClick === empty) {
                    // The same set of inputs builds each style's click action. The style itself is
                    // passed to the button, not to the action, and none of the holders captured
                    // here are tracked for rebuilding.
                    styleClick = StyleOptionClickAction(
                        premium, isEditing, scope, selectedStyle, showOptionsSheet,
                        promptSheetState, settingsSheetState, navController, resultController
                    )
                    composer.j0(styleClick)
                }
                StyleOptionButton(
                    weight, style, premium, isEditing, styleEnabled,
                    styleClick as (Any?) -> Unit, composer, 0
                )
                Unit
            }
            composer.p(false)
            // Closes the style row, so the generate-button box that follows is a sibling of the
            // row inside the bottom bar.
            composer.p(true)

            // Generate button box node
            val buttonBoxModifier = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.c_2.c(companion, 1.0f),
                    16.0f, 0.0f, 2
                ),
                0.0f, 0.0f, 0.0f, 16.0f, 7
            )
            val buttonPolicy = t0.q_2.d(boxAlignment, false)
            val buttonKeyHash = composer.P
            val buttonLocals = composer.l()
            val buttonMaterialized = a1.a_2.c(composer, buttonBoxModifier)
            composer.c0()
            if (composer.O) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, buttonPolicy)
            O0.b_2.w(setLocals, composer, buttonLocals)
            if (composer.O || composer.K() != buttonKeyHash) {
                ed.a_2.p(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
            }
            O0.b_2.w(setModifier, composer, buttonMaterialized)
            // Generating is allowed only with a non-empty prompt and no result still loading
            val canGenerate = if (promptState.value.a.b.length > 0) {
                results.count { result -> result.isLoading } == 0
            } else {
                false
            }
            val buttonModifier = androidx.compose.foundation.layout.a_2.f(companion, 6.125f, false)
            val generateChanged = composer.h(artPrompt) or composer.g(premium) or
                composer.h(artGenerateViewModel) or composer.g(isEditing) or composer.h(scope) or
                composer.f(showPaywall) or composer.h(navController) or composer.f(generateCount) or
                composer.h(resultController) or composer.g(isFromTemplateDetail) or
                composer.h(templateDetailViewModel)
            var generateClick = composer.K()
            if (generateChanged || generateClick === empty) {
                // The generate action captures the generation count and paywall and limit-dialog
                // holders, along with the template-detail context, so one tap can branch between
                // these flows.
                generateClick = GenerateClickAction(
                    artPrompt, premium, isFromTemplateDetail, templateDetailViewModel,
                    artGenerateViewModel, isEditing, scope, navController, showPaywall,
                    generateCount, resultController, showLimitDialog, 1
                )
                composer.j0(generateClick)
            }
            // `canGenerate` is passed to the button. Its content is built from the editing and
            // premium flags, the results and the generation count holder, under a fixed key.
            GenerateButton(
                buttonModifier, null, null, null, null, null, canGenerate,
                generateClick as () -> Unit,
                W0.e_2.e(-1388559995, composer, GenerateButtonContent(isEditing, premium, results, generateCount, 1)),
                composer, 100663302, 62
            )
            // These three calls close, in order, the generate-button box, the bottom bar column
            // and the root column. Removing or reordering any of them changes which container
            // later content belongs to.
            composer.p(true)
            composer.p(true)
            composer.p(true)
            // Read from the saved state after the layout is complete, so the overlay is emitted
            // after the root column rather than inside it. Each branch uses its own fixed group
            // number and returns right after closing its group.
            if (state.value.isLoading) {
                composer.Y(113114481)
                LoadingOverlay(0, composer)
                composer.p(false)
                return
            }
            composer.Y(69906805)
            composer.p(false)
            return
        }
        // Reached only when `shouldCompose` is false, in which case none of the content above is
        // emitted.
        composer.S()
    }
}
