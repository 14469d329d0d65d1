package co.garrebex.base.ui.features.face_swap.builder

import actions.AddImageAction
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.art.ui.ArtStyleComposablesKt
import artstyle.FocusClearHandler
import artstyle.SelectionCallback
import checks.Preconditions
import clip.Clipping
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.ai_editor.StateSetter
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import co.garrebex.base.ui.features.img_to_img.GenerateImageAction
import co.garrebex.base.ui.features.img_to_img.GenerateImageButtonContent
import co.garrebex.base.ui.features.img_to_img.Image2ImageUiState
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import common.SharedHelpers
import coroutines.CoroutineScope
import focus.FocusManager
import font.FontWeight
import graphics.ColorValue
import graphics.ColorsAndShapes
import app.art.callbacks.StyleSelectedHandler
import icons.AppIcons
import keyhash.KeyHashes
import label.LabelComposable
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ContentPadding
import layout.LayoutAdjustments
import layout.Layouts
import layout.PaddingSpec
import layout.RowPolicies
import lazy.ListState
import logging.Logger
import navigation.NavController
import node.NodeSetters
import app.input.ComposeScaffoldUtils
import app.input.CompositionLocals
import pointer.PointerInputDefaults
import prompts.PromptComposables
import repository.ArtRepository
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerUtils
import runtime.MutableState
import runtime.StateHolder
import scroll.Scrolling
import settings.ImageSettingsComposables
import shapes.RoundedShapes
import strings.StringResources
import text.TextStyle
import theme.AppColors
import theme.AppTypography
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import units.TextUnits

/**
 * Screen content shared by the face swap builder (kind 0) and the image-to-image screen (kind 1).
 *
 * Out of the build: kind 1 of GalbeRioBuilderContent (the image-to-image form; kind 0 is built
 * in GalbeRioBuilderContent.kt), moved here as it was with its constructor. It calls composables
 * and handlers that exist nowhere or stay out (README).
 */
class GalbeRioBuilderContentUnbuilt : Function3<ContentPadding, Composer, Int, Unit> {
    /**
     * 0 for the face swap builder, 1 for image-to-image. Any value other than 0 takes the
     * image-to-image branch.
     */
    @JvmField
    val kind: Int
    /**
     * For kind 0 this enables the generate button. For kind 1 it is the processing flag.
     */
    @JvmField
    val primaryFlag: Boolean
    /**
     * Holds a GalbeRioBuilderState for kind 0 and an Image2ImageViewModel for kind 1.
     */
    @JvmField
    val stateOrViewModel: Any?
    @JvmField
    val secondaryFlag: Boolean
    /**
     * Used in both screens by the generate handler, and in image-to-image also by the settings,
     * prompt and style handlers.
     */
    @JvmField
    val navigator: NavController
    /**
     * Holds a GalbeRioBuilderViewModel for kind 0 and an Image2ImageUiState for kind 1.
     */
    @JvmField
    val viewModelOrState: Any?
    @JvmField
    val extraFlag: Boolean
    /**
     * Holds a nullable image URL for kind 0 and an ArtPromptDTO for kind 1.
     */
    @JvmField
    val imageOrPrompt: Any?
    @JvmField
    val itemsOrCallback: Any?
    @JvmField
    val primaryState: MutableState<*>
    /**
     * Holds a CoroutineScope for kind 0 and a DiscoveryState for kind 1.
     */
    @JvmField
    val scopeOrCategory: Any?
    @JvmField
    val sheetOrCallback: Any?
    @JvmField
    val listOrState: Any?
    @JvmField
    val secondaryState: MutableState<*>
    /**
     * Passed unchanged to the button content in both screens.
     */
    @JvmField
    val contentFlag: Boolean

    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: ContentPadding, composer: Composer, changed: Int) {
        // One instance renders one of two screens, chosen by `kind`. The Any?-typed fields are
        // cast back per branch, so a field holding the other screen's type throws
        // ClassCastException here.
        when (kind) {
            else -> {
                val viewModel = stateOrViewModel as Image2ImageViewModel
                val uiState = viewModelOrState as Image2ImageUiState
                val prompt = imageOrPrompt as ArtPromptDTO
                val onPromptChange = itemsOrCallback as Function1<Any?, Unit>
                val listState = listOrState as ListState
                val category = scopeOrCategory as DiscoveryState
                val onGenerateCallback = sheetOrCallback as Function0<Unit>
                val shouldRun = composer.shouldExecute(changed and 1, (changed and 0x11) != 16)
                val unitKey = Unit
                if (shouldRun) {
                    val focusManager = composer.consume(CompositionLocals.localFocusManager) as FocusManager
                    val headlineStyle = AppTypography.current().headline
                    val strongWeight = FontWeight.STRONG
                    val buttonTextStyle = TextStyle.copyOf(
                        headlineStyle, 0L, TextUnits.sp(18), strongWeight, null, 0L, null, 0, 0L, null, null, 16777209
                    )
                    val scrollState = Scrolling.rememberScrollState(composer)
                    // The coroutine scope is created once for this composition and kept across
                    // recompositions. It has no inputs, so it is never rebuilt.
                    var scopeValue = composer.rememberedValue()
                    val empty = ComposerEmpty.MARKER
                    if (scopeValue === empty) {
                        scopeValue = ComposerUtils.createScope(composer)
                        composer.updateRememberedValue(scopeValue)
                    }
                    val scope = scopeValue as CoroutineScope
                    val modifier = ModifierRoot.INSTANCE
                    val insetModifier = Layouts.insetPadding(modifier)
                    val fillMax = androidx.compose.foundation.layout.c_2.c
                    val screenModifier = insetModifier.then(fillMax)
                    val focusChanged = composer.changedInstance(focusManager)
                    var focusHandler = composer.rememberedValue()
                    if (focusChanged || focusHandler === empty) {
                        focusHandler = FocusClearHandler(focusManager, 6)
                        composer.updateRememberedValue(focusHandler)
                    }
                    // Clears focus when the screen is tapped
                    val pointerModifier = PointerInputDefaults.pointerInput(
                        screenModifier,
                        unitKey,
                        focusHandler as PointerInputEventHandler
                    )
                    val columnArrangement = Arrangements.columnArrangement
                    val columnAlignment = Alignments.columnHorizontal
                    val screenPolicy = ColumnPolicies.column(columnArrangement, columnAlignment, composer, 0)
                    val screenKeyHash = composer.compoundKeyHash
                    val screenLocals = composer.currentLocalMap()
                    val screenMaterialized = ModifierMaterializer.materialize(composer, pointerModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposerUtils.set(setMeasurePolicy, composer, screenPolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposerUtils.set(setLocals, composer, screenLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != screenKeyHash) {
                        KeyHashes.updateKeyHash(screenKeyHash, composer, screenKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposerUtils.set(setModifier, composer, screenMaterialized)
                    val processing = primaryFlag
                    com.facebook.appevents.o_2.a(null, processing, composer, 0)
                    val contentPolicy = ColumnPolicies.column(Arrangements.alternateColumnArrangement, columnAlignment, composer, 6)
                    val contentKeyHash = composer.compoundKeyHash
                    val contentLocals = composer.currentLocalMap()
                    val contentMaterialized = ModifierMaterializer.materialize(composer, fillMax)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, contentPolicy)
                    ComposerUtils.set(setLocals, composer, contentLocals)
                    if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                        KeyHashes.updateKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(setModifier, composer, contentMaterialized)
                    val scrollModifier = Scrolling.verticalScroll(
                        LayoutAdjustments.prepareScrollable(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)),
                        scrollState,
                        true
                    )
                    // Children of the scrolling column are spaced 8 apart.
                    val scrollPolicy = ColumnPolicies.column(Arrangements.spacedBy(8.0f), columnAlignment, composer, 6)
                    val scrollKeyHash = composer.compoundKeyHash
                    val scrollLocals = composer.currentLocalMap()
                    val scrollMaterialized = ModifierMaterializer.materialize(composer, scrollModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, scrollPolicy)
                    ComposerUtils.set(setLocals, composer, scrollLocals)
                    if (composer.inserting || composer.rememberedValue() != scrollKeyHash) {
                        KeyHashes.updateKeyHash(scrollKeyHash, composer, scrollKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(setModifier, composer, scrollMaterialized)
                    val ratio = uiState.ratio
                    val imagePath = uiState.imagePath
                    val similarity = prompt.similarity
                    val similarityChanged = composer.changedInstance(viewModel) or composer.changedInstance(prompt)
                    var onSimilarityValue = composer.rememberedValue()
                    // The similarity callback is rebuilt only when the view model or prompt
                    // instance changes.
                    if (similarityChanged || onSimilarityValue === empty) {
                        onSimilarityValue = SelectionCallback(18, viewModel, prompt)
                        composer.updateRememberedValue(onSimilarityValue)
                    }
                    val onSimilarityChange = onSimilarityValue as Function1<Any?, Unit>
                    val nav = navigator
                    ImageSettingsComposables.imageSettings(
                        nav, viewModel, ratio, imagePath, similarity, false, onSimilarityChange, composer, 0
                    )
                    SharedHelpers.promptSection(nav, processing, viewModel, onPromptChange, listState, composer, 0)
                    val styleChanged = composer.changedFlag(processing) or composer.changedInstance(nav) or
                        composer.changedInstance(viewModel) or composer.changedInstance(prompt) or
                        composer.changedInstance(scope) or composer.changed(scrollState)
                    var onStyleSelected = composer.rememberedValue()
                    // The style handler captures the scroll state and remembered scope, so it is
                    // rebuilt when either changes, as well as the processing flag, navigator, view
                    // model or prompt.
                    if (styleChanged || onStyleSelected === empty) {
                        val handler = StyleSelectedHandler(processing, nav, viewModel, prompt, scope, scrollState, 1)
                        composer.updateRememberedValue(handler)
                        onStyleSelected = handler
                    }
                    PromptComposables.categorySelector(
                        category,
                        processing,
                        onStyleSelected as Function2<Any?, Any?, Unit>,
                        composer,
                        0
                    )
                    // Closes the scrolling column, so the footer with the divider and button stays
                    // fixed below it.
                    composer.endGroup(true)
                    val footerModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val footerPolicy = ColumnPolicies.column(columnArrangement, columnAlignment, composer, 0)
                    val footerKeyHash = composer.compoundKeyHash
                    val footerLocals = composer.currentLocalMap()
                    val footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, footerPolicy)
                    ComposerUtils.set(setLocals, composer, footerLocals)
                    if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
                        KeyHashes.updateKeyHash(footerKeyHash, composer, footerKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(setModifier, composer, footerMaterialized)
                    Layouts.spacer(
                        composer,
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 1.0f),
                            ColorValue.withAlpha(AppColors.palette.outline(), 0.1f),
                            ColorsAndShapes.RECTANGLE
                        )
                    )
                    val buttonModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        0.0f,
                        20.0f,
                        1
                    )
                    val buttonPadding = PaddingSpec(16.0f, 16.0f, 16.0f, 16.0f)
                    // Here `secondaryFlag` enables the button, while `primaryFlag` is the
                    // processing flag passed to the prompt, style and button content.
                    val enabled = secondaryFlag
                    val gradient: List<*>
                    if (enabled) {
                        val colors = arrayOfNulls<ColorValue>(2)
                        val firstColor = AppColors.palette.primary()
                        colors[0] = ColorValue(firstColor)
                        val secondColor = AppColors.palette.primary()
                        colors[1] = ColorValue(secondColor)
                        gradient = SharedHelpers.listOf(colors)
                    } else {
                        val colors = arrayOfNulls<ColorValue>(2)
                        val clearColor = ColorValue.CLEAR
                        colors[0] = ColorValue(clearColor)
                        colors[1] = ColorValue(clearColor)
                        gradient = SharedHelpers.listOf(colors)
                    }
                    // `onGenerateCallback` and `resultState` are compared with `changed`, and the
                    // other inputs with `changedInstance` or `changedFlag`. Any of them changing
                    // rebuilds the generate action.
                    val changedSoFar = composer.changedInstance(focusManager) or composer.changedInstance(prompt) or
                        composer.changedFlag(processing) or composer.changed(onGenerateCallback)
                    val resultState = primaryState
                    val changedMore = changedSoFar or composer.changed(resultState) or composer.changedInstance(nav)
                    val thirdFlag = extraFlag
                    val anyChanged = changedMore or composer.changedFlag(thirdFlag) or composer.changedInstance(viewModel)
                    var onGenerate = composer.rememberedValue()
                    if (anyChanged || onGenerate === empty) {
                        val action = GenerateImageAction(
                            focusManager, prompt, processing, onGenerateCallback, nav, thirdFlag, viewModel, resultState, secondaryState
                        )
                        composer.updateRememberedValue(action)
                        onGenerate = action
                    }
                    ArtStyleComposablesKt.gradientButton(
                        buttonModifier, buttonPadding, null, null, gradient, null, enabled, onGenerate as Function0<Unit>,
                        ComposableLambdas.remember(
                            -2023005607,
                            composer,
                            GenerateImageButtonContent(contentFlag, processing, enabled, buttonTextStyle, resultState)
                        ),
                        composer, 100663350, 44
                    )
                    // Closes the footer, the content column and the screen column. The scrolling
                    // column was already closed before the footer was opened.
                    ComposeScaffoldUtils.closeNodes(composer, true, true, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unitKey
            }
        }
    }

    /**
     * Image-to-image constructor, with `kind` set to 1. The fields are assigned in a different
     * order from the face swap constructor, and each field holds a different type here.
     */
    constructor(
        processing: Boolean,
        navController: NavController,
        viewModel: Image2ImageViewModel,
        uiState: Image2ImageUiState,
        prompt: ArtPromptDTO,
        onPromptChange: Function1<*, *>,
        listState: ListState,
        category: DiscoveryState,
        canGenerate: Boolean,
        onGenerateCallback: Function0<*>,
        resultState: MutableState<*>,
        thirdFlag: Boolean,
        otherState: MutableState<*>,
        showContentFlag: Boolean
    ) {
        kind = 1
        primaryFlag = processing
        navigator = navController
        stateOrViewModel = viewModel
        viewModelOrState = uiState
        imageOrPrompt = prompt
        itemsOrCallback = onPromptChange
        listOrState = listState
        scopeOrCategory = category
        secondaryFlag = canGenerate
        sheetOrCallback = onGenerateCallback
        primaryState = resultState
        extraFlag = thirdFlag
        secondaryState = otherState
        contentFlag = showContentFlag
    }
}
