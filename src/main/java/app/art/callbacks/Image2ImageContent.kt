/*
 * Lays out the image-to-image result screen: a root column holds a scrollable column (pager of
 * ResultPageContent, ResultPreview, thumbnail row, current-result effect, discovery section) and a
 * bottom bar (divider, one StyleOptionItem per StyleOption entry, GenerateButton), with a
 * LoadingOverlay added last while the saved state is loading. The constructor only stores inputs,
 * and invoke hands most of them on to callback objects. Each callback is rebuilt only when one of
 * its listed inputs passes a change check or K() yields the empty marker, so inputs left out of a
 * check stay as first captured. Seven c0() blocks are matched by seven p(true) calls, and that
 * order fixes the nesting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.art.callbacks

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.compose.ui.focus.FocusManager
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.art.ui.ArtStyleComposablesKt
import artstyle.PointerInputHandler
import app.art.ui.StateLambda
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import app.art.callbacks.StyleSelectedHandler
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.template_detail.TemplateDetailViewModel
import discoveryui.DiscoveryComposables
import art.generate.GenerateResult
import imageresult.ImageResultArg
import loading.LoadingComposables
import request.ImageRequestState
import requestdata.ImageRequestData
import style.StyleOption
import theme.AppColors

/**
 * Holds every input the content needs, and most are only forwarded. Of the O0.a0_2 values,
 * selectionState, dismissState, errorState, selectedTemplate and templateState reach their
 * callbacks without being in any change check.
 */
class Image2ImageContent(
    val focusManager: FocusManager,
    savedState: O0.a0_2,
    val isEnabled: Boolean,
    val scrollState: ScrollState,
    val images: List<*>,
    val selectedIndex: Int,
    val navController: NavHostController,
    val viewModel: Image2ImageViewModel,
    val callbackScope: CoroutineScope,
    val onPrimary: ModalBottomSheetState,
    val onSecondary: ModalBottomSheetState,
    val listState: LazyListState,
    val discoveryState: DiscoveryState,
    val artPrompt: ArtPromptDTO,
    val pagerState: PagerState,
    val selectedImage: GenerateResult?,
    val viewModels: ArrayList<*>,
    val savedViewModel: SavedViewModel,
    val imageState: ImageRequestState?,
    val onBack: ModalBottomSheetState,
    val isGenerating: O0.a0_2,
    val selectionState: O0.a0_2,
    val dismissState: O0.a0_2,
    val isPremium: Boolean,
    val imageCache: ImageResultArg,
    val errorState: O0.a0_2,
    val artGenerateViewModel: ArtGenerateViewModel,
    val isSaving: O0.a0_2,
    val isTemplateMode: Boolean,
    val templateDetailViewModel: TemplateDetailViewModel,
    val selectedTemplate: O0.a0_2,
    val templateState: O0.a0_2
) : Be.o_2 {
    /**
     * The constructor parameter is kept under the type O0.S0_2. Its value is read twice per pass,
     * once for the saved ids and once for the loading flag, and it must be a StyleSelectedHandler
     * or both casts throw.
     */
    val savedState: O0.S0_2 = savedState

    /**
     * Casts composerArg to O0.o_2 and changedArg to Int, so other argument types throw
     * ClassCastException. Every path returns ne.C_2.a.
     */
    override fun invoke(padding: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as O0.o_2
        val changed = changedArg as Int
        val topStartAlignment = a1.c_2.a
        val startAlignment = a1.c_2.m
        val unit = ne.C_2.a
        // P receives the lowest bit of changed and whether the 0x11 bits differ from 16. For
        // example, changed = 16 gives P(0, false), changed = 17 gives P(1, true) and changed = 0
        // gives P(0, true).
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            val fillMaxSize = t0.c_2.n().f(androidx.compose.foundation.layout.c_2.c)
            val focusManagerChanged = composer.h(focusManager)
            var tapHandler = composer.K()
            val empty = O0.k_2.a
            // A new PointerInputHandler is built only when focusManager changed or K() returned the
            // empty marker. Otherwise the earlier handler is reused, so the pointer input is not
            // restarted on every pass.
            if (focusManagerChanged || tapHandler === empty) {
                tapHandler = PointerInputHandler(focusManager, 3)
                composer.j0(tapHandler)
            }
            // The nested blocks build their modifiers from modifierBase instead, so tapHandler
            // appears only in this root modifier chain.
            val rootModifier = t1.B_2.b(fillMaxSize, unit, tapHandler as PointerInputEventHandler)

            // Root column
            val topArrangement = t0.l.b
            val rootPolicy = t0.v_2.a(topArrangement, startAlignment, composer, 0)
            val rootHash = composer.P
            val rootLocals = composer.l()
            val rootMaterialized = a1.a_2.c(composer, rootModifier)
            val nodeFactory = z1.j_2.b
            // Every node block repeats this sequence: c0(), then k(nodeFactory) when O is true or
            // m0() otherwise, then w(...) for the policy, the locals, the hash and the modifier.
            // This root block is matched by the last of the three p(true) calls near the end.
            composer.c0()
            if (composer.O) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            val setMeasurePolicy = z1.j_2.f
            O0.b_2.w(setMeasurePolicy, composer, rootPolicy)
            val setLocals = z1.j_2.e
            O0.b_2.w(setLocals, composer, rootLocals)
            val setHash = z1.j_2.g
            // The hash is passed to ed.a_2.p only when O is true or K() returns something other
            // than rootHash, so an unchanged hash skips that call.
            if (composer.O || composer.K() != rootHash) {
                ed.a_2.p(rootHash, composer, rootHash, setHash)
            }
            val setModifier = z1.j_2.d
            O0.b_2.w(setModifier, composer, rootMaterialized)
            com.facebook.appevents.o_2.a(null, isEnabled, composer, 0)

            // Scrollable content column
            val modifierBase = a1.m_2.a
            // Only this block's modifier receives scrollState. The result area, thumbnail row and
            // discovery section are nested inside it, while the bottom bar is opened after it
            // closes.
            val scrollBase = t0.x_2.a(androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f))
            val scrollModifier = Ka.b_2.F(scrollBase, scrollState, true)
            val contentPolicy = t0.v_2.a(t0.l.g(8.0f), startAlignment, composer, 6)
            val contentHash = composer.P
            val contentLocals = composer.l()
            val contentMaterialized = a1.a_2.c(composer, scrollModifier)
            composer.c0()
            if (composer.O) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, contentPolicy)
            O0.b_2.w(setLocals, composer, contentLocals)
            if (composer.O || composer.K() != contentHash) {
                ed.a_2.p(contentHash, composer, contentHash, setHash)
            }
            O0.b_2.w(setModifier, composer, contentMaterialized)

            // Result area column
            val resultAreaBase = androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f)
            val backgroundColor = AppColors.instance.backgroundColor()
            val backgroundShape = h1.G_2.a
            val resultAreaModifier = androidx.compose.foundation.a_2.b(resultAreaBase, backgroundColor, backgroundShape)
            val resultAreaPolicy = t0.v_2.a(topArrangement, startAlignment, composer, 0)
            val resultAreaHash = composer.P
            val resultAreaLocals = composer.l()
            val resultAreaMaterialized = a1.a_2.c(composer, resultAreaModifier)
            composer.c0()
            if (composer.O) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, resultAreaPolicy)
            O0.b_2.w(setLocals, composer, resultAreaLocals)
            if (composer.O || composer.K() != resultAreaHash) {
                ed.a_2.p(resultAreaHash, composer, resultAreaHash, setHash)
            }
            O0.b_2.w(setModifier, composer, resultAreaMaterialized)

            // Pager box
            val pagerBoxModifier = androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f)
            val pagerBoxPolicy = t0.q_2.d(topStartAlignment, false)
            val pagerBoxHash = composer.P
            val pagerBoxLocals = composer.l()
            val pagerBoxMaterialized = a1.a_2.c(composer, pagerBoxModifier)
            composer.c0()
            if (composer.O) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, pagerBoxPolicy)
            O0.b_2.w(setLocals, composer, pagerBoxLocals)
            if (composer.O || composer.K() != pagerBoxHash) {
                ed.a_2.p(pagerBoxHash, composer, pagerBoxHash, setHash)
            }
            O0.b_2.w(setModifier, composer, pagerBoxMaterialized)
            val pagerModifier = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.a_2.f(modifierBase, 1.0f, false), 1.0f
            )
            // A new ResultPageContent is constructed on every pass from nine inputs, unlike the
            // callbacks below, which sit behind change checks.
            val pageContent = W0.e_2.e(
                -2064408970, composer,
                ResultPageContent(images, artPrompt, viewModels, imageState, isEnabled, navController, focusManager, callbackScope, onBack)
            )
            com.facebook.appevents.o_2.b(
                0.0f, 0, 48, 16380, composer, pageContent, null, pagerModifier, null, null, null, null, null, null,
                pagerState, false
            )
            // This is an unchecked cast: the handler's items are treated as arbitrary values, so
            // contains compares them by equals against the selected id.
            @Suppress("UNCHECKED_CAST")
            val savedItems = (savedState.value as StyleSelectedHandler).items as Iterable<Any?>
            // With no selected image the lookup becomes contains(null), which is true only if
            // items holds a null. An empty items list gives false.
            val isSaved = savedItems.contains(selectedImage?.id)
            val generating = isGenerating.value as Boolean
            // Takes the first entry whose request data id equals the selected id, or null when
            // none matches or viewModels is empty. Every entry must be an ImageRequestState
            // holding ImageRequestData, or the cast throws.
            val matchingRequest = viewModels.firstOrNull {
                ((it as ImageRequestState).state.value as ImageRequestData).id.equals(selectedImage?.id)
            } as ImageRequestState?
            val resultActionChanged = composer.h(images) or composer.h(navController)
            var resultAction = composer.K()
            // Only images and navController trigger a rebuild. selectionState and isGenerating stay as
            // captured at the last rebuild.
            if (resultActionChanged || resultAction === empty) {
                resultAction = ResultActionCallback(images, selectionState, navController, isGenerating, 0)
                composer.j0(resultAction)
            }
            // A new selectedImage yields a new SaveToggleCallback holding it, so the toggle built
            // for an earlier selection is not reused.
            val saveToggleChanged = composer.f(savedState) or composer.h(selectedImage) or composer.h(savedViewModel)
            var saveToggle = composer.K()
            if (saveToggleChanged || saveToggle === empty) {
                saveToggle = SaveToggleCallback(savedState, selectedImage, savedViewModel)
                composer.j0(saveToggle)
            }
            // The casts require ResultActionCallback to be a Be.a_2 and SaveToggleCallback to be a
            // Be.k_2.
            ArtStyleComposablesKt.ResultPreview(
                null, "IMAGE_2_IMAGE_RESULT", isSaved, isEnabled, generating, selectedImage, matchingRequest, null,
                resultAction as Be.a_2, saveToggle as Be.k_2, composer, 48, 129
            )
            // Matches the pager box's c0(), so the thumbnail row below still sits inside the
            // result area.
            composer.p(true)

            // Thumbnail row
            val thumbnailRowModifier = androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f)
            val thumbnailSpacing = t0.l.g(4.0f)
            val thumbnailPadding = t0.d0_2(16.0f, 8.0f, 16.0f, 8.0f)
            // selectedIndex is checked so a new index gives a new ThumbnailRowContent.
            // dismissState is passed in but is not checked.
            val thumbnailsChanged = composer.h(images) or composer.d(selectedIndex) or
                composer.h(callbackScope) or composer.f(pagerState)
            var thumbnailContent = composer.K()
            if (thumbnailsChanged || thumbnailContent === empty) {
                thumbnailContent = ThumbnailRowContent(images, selectedIndex, callbackScope, pagerState, dismissState, 0)
                composer.j0(thumbnailContent)
            }
            Ka.b_2.b(
                thumbnailRowModifier, null, thumbnailPadding, thumbnailSpacing, null, null, false, null,
                thumbnailContent as Be.k_2, composer, 24966, 490
            )
            // Matches the result area's c0(). The effect, the t9.b_2.d call and the discovery
            // section below stay inside the scrollable column.
            composer.p(true)
            // The size test runs first, so an out-of-range index is never read: with 3 images and
            // selectedIndex 3 the result is false without touching images[3]. A negative index
            // passes the size test and then throws, so selectedIndex must be zero or more. An item
            // with an empty id also gives false.
            val hasCurrentResult = images.size > selectedIndex &&
                (images[selectedIndex] as GenerateResult).id.length > 0
            val currentChanged = composer.h(images) or composer.d(selectedIndex) or composer.h(navController)
            var currentCallback = composer.K()
            // The callback is rebuilt when images, selectedIndex or navController change, so it always
            // sees the current index.
            if (currentChanged || currentCallback === empty) {
                currentCallback = CurrentItemCallback(images, selectedIndex, navController, 0)
                composer.j0(currentCallback)
            }
            ArtStyleComposablesKt.CurrentResultEffect(hasCurrentResult, currentCallback as Be.k_2, composer, 6)
            val stateChanged = composer.h(callbackScope) or composer.h(onPrimary) or composer.h(onSecondary)
            var stateCallback = composer.K()
            if (stateChanged || stateCallback === empty) {
                // The resulting object goes to t9.b_2.d together with listState, navController,
                // isEnabled and viewModel.
                stateCallback = StateLambda(3, callbackScope, onPrimary, onSecondary)
                composer.j0(stateCallback)
            }
            t9.b_2.d(navController, isEnabled, viewModel, stateCallback as Be.k_2, listState, composer, 0)
            val discoveryChanged = composer.g(isEnabled) or composer.h(navController) or composer.h(viewModel) or
                composer.h(artPrompt) or composer.h(callbackScope) or composer.f(scrollState)
            var discoveryCallback = composer.K()
            if (discoveryChanged || discoveryCallback === empty) {
                discoveryCallback = DiscoveryItemCallback(
                    isEnabled, navController, viewModel, artPrompt, callbackScope, scrollState, 0
                )
                composer.j0(discoveryCallback)
            }
            DiscoveryComposables.DiscoverySection(discoveryState, isEnabled, discoveryCallback as Be.n_2, composer, 0)
            // Matches the scrollable column's c0(), so the bottom bar opened next is a direct
            // child of the root column.
            composer.p(true)

            // Bottom bar column
            val bottomBarModifier = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f),
                    AppColors.instance.backgroundColor(), backgroundShape
                ),
                0.0f, 0.0f, 0.0f, 16.0f, 7
            )
            val bottomBarPolicy = t0.v_2.a(t0.l.g(16.0f), startAlignment, composer, 6)
            val bottomBarHash = composer.P
            val bottomBarLocals = composer.l()
            val bottomBarMaterialized = a1.a_2.c(composer, bottomBarModifier)
            composer.c0()
            if (composer.O) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, bottomBarPolicy)
            O0.b_2.w(setLocals, composer, bottomBarLocals)
            if (composer.O || composer.K() != bottomBarHash) {
                ed.a_2.p(bottomBarHash, composer, bottomBarHash, setHash)
            }
            O0.b_2.w(setModifier, composer, bottomBarMaterialized)

            // Divider line
            t0.c_2.d(
                composer,
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.d(modifierBase, 1), 1.0f),
                    h1.p_2.b(AppColors.instance.contentColor(), 0.09f), backgroundShape
                )
            )

            // Style options row
            val styleRowModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f), 16.0f, 0.0f, 2
            )
            val styleRowPolicy = t0.h0_2.a(t0.l.g(8.0f), a1.c_2.j, composer, 6)
            val styleRowHash = composer.P
            val styleRowLocals = composer.l()
            val styleRowMaterialized = a1.a_2.c(composer, styleRowModifier)
            composer.c0()
            if (composer.O) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, styleRowPolicy)
            O0.b_2.w(setLocals, composer, styleRowLocals)
            if (composer.O || composer.K() != styleRowHash) {
                ed.a_2.p(styleRowHash, composer, styleRowHash, setHash)
            }
            O0.b_2.w(setModifier, composer, styleRowMaterialized)
            // Paired with the p(false) right after the loop.
            composer.Y(-2117733758)
            // map runs once per StyleOption entry in declaration order. Its list of units is
            // discarded; only the StyleOptionItem calls inside it matter.
            StyleOption.entries.map { style ->
                if (!(1.0f > 0.0)) {
                    u0.a_2.a("invalid weight; must be greater than zero")
                }
                // Every item gets weight 1.0f with fill true, so the entries share the row's width
                // equally.
                val weightModifier = LayoutWeightElement(1.0f, true)
                // hasSelectedImage is false when selectedImage is null or its id is empty, and
                // every item receives the same value.
                val hasSelectedImage = !selectedImage?.id.isNullOrEmpty()
                val styleChanged = composer.h(callbackScope) or composer.h(onPrimary) or composer.h(onSecondary) or
                    composer.g(isEnabled) or composer.g(isPremium) or composer.h(navController) or composer.h(imageCache)
                var styleClick = composer.K()
                // StyleClickCallback captures no style, so each entry gets a callback built from
                // the same inputs. errorState is passed in but not checked, so it keeps its value
                // from the last rebuild.
                if (styleChanged || styleClick === empty) {
                    styleClick = StyleClickCallback(
                        isEnabled, isPremium, callbackScope, errorState, onPrimary, onSecondary, navController, imageCache
                    )
                    composer.j0(styleClick)
                }
                ArtStyleComposablesKt.StyleOptionItem(
                    weightModifier, style, isEnabled, isPremium, hasSelectedImage, styleClick as Be.k_2, composer, 0
                )
                unit
            }
            composer.p(false)
            // Matches the style row's c0(), so the button box is the next child of the bottom bar.
            composer.p(true)

            // Generate button box
            val buttonBoxModifier = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f), 16.0f, 0.0f, 2
                ),
                0.0f, 0.0f, 0.0f, 16.0f, 7
            )
            val buttonBoxPolicy = t0.q_2.d(topStartAlignment, false)
            val buttonBoxHash = composer.P
            val buttonBoxLocals = composer.l()
            val buttonBoxMaterialized = a1.a_2.c(composer, buttonBoxModifier)
            composer.c0()
            if (composer.O) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            O0.b_2.w(z1.j_2.f, composer, buttonBoxPolicy)
            O0.b_2.w(z1.j_2.e, composer, buttonBoxLocals)
            if (composer.O || composer.K() != buttonBoxHash) {
                ed.a_2.p(buttonBoxHash, composer, buttonBoxHash, z1.j_2.g)
            }
            O0.b_2.w(z1.j_2.d, composer, buttonBoxMaterialized)
            // The button is enabled only while no result is loading
            val loadingCount = images.count { (it as GenerateResult).isLoading }
            // With four images of which one is loading, loadingCount is 1 and noneLoading is
            // false. An empty list gives 0 and true.
            val noneLoading = loadingCount == 0
            val buttonModifier = androidx.compose.foundation.layout.a_2.f(modifierBase, 6.125f, false)
            val generateChanged = composer.h(artPrompt) or composer.g(isEnabled) or
                composer.h(artGenerateViewModel) or composer.g(isPremium) or composer.h(callbackScope) or
                composer.h(navController) or composer.f(isSaving) or composer.h(imageCache) or
                composer.g(isTemplateMode) or composer.h(templateDetailViewModel)
            var generateClick = composer.K()
            // GenerateClickCallback captures twelve inputs, but selectedTemplate and templateState
            // are not in the change check, so they keep the values from the last rebuild.
            if (generateChanged || generateClick === empty) {
                generateClick = GenerateClickCallback(
                    artPrompt, isEnabled, isTemplateMode, templateDetailViewModel, artGenerateViewModel, isPremium,
                    callbackScope, navController, selectedTemplate, isSaving, imageCache, templateState, 0
                )
                composer.j0(generateClick)
            }
            // GenerateButtonContent is constructed on every pass from isPremium, isEnabled, images
            // and isSaving. noneLoading is passed just before generateClick.
            ArtStyleComposablesKt.GenerateButton(
                buttonModifier, null, null, null, null, null, noneLoading, generateClick as Be.a_2,
                W0.e_2.e(-1915259819, composer, GenerateButtonContent(isPremium, isEnabled, images, isSaving, 0)),
                composer, 100663302, 62
            )
            // These three p(true) calls match the button box, the bottom bar and the root column,
            // in that order.
            composer.p(true)
            composer.p(true)
            composer.p(true)
            // Read after the root column is matched, so LoadingOverlay comes after the whole
            // layout, inside its own Y/p(false) pair. Each branch uses a different Y key, and both
            // return unit.
            if ((savedState.value as StyleSelectedHandler).isLoading) {
                composer.Y(-1477830223)
                LoadingComposables.LoadingOverlay(0, composer)
                composer.p(false)
                return unit
            }
            composer.Y(-1520291915)
            composer.p(false)
            return unit
        }
        // Reached only when P returns false, so no layout or callback is built on this pass.
        composer.S()
        return unit
    }
}
