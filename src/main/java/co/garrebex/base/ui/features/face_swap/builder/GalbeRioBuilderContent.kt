/*
 * Builds the screen UI for two layouts, chosen by kind, each filled through its own constructor.
 * Each constructor packs its arguments into shared untyped fields, and invoke casts them back for
 * the matching branch. Kind 0 lays out a scrolling column: a style preview, a divider, then a
 * panel with a title, a face selector, and a row holding an add button, a separator and either a
 * hint or an image gallery. Kind 1 lays out a column that clears focus when tapped, holding
 * scrolling image settings, a prompt section and a category selector, followed by a footer. Both
 * branches end with a gradient generate button. Click handlers are kept in composer slots and
 * rebuilt only when the inputs they capture change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package co.garrebex.base.ui.features.face_swap.builder

import co.garrebex.base.R
import actions.AddImageAction
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.State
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
import co.garrebex.base.ui.features.img_to_img.imagePath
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
import androidx.compose.material.ModalBottomSheetState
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
import logging.styledText
import runtime.*

/**
 * Screen content shared by the face swap builder (kind 0) and the image-to-image screen (kind 1).
 * The builder screen calls kind 0 as ScreenContent, the image-to-image screen kind 1 as
 * ImageToImageBody.
 */
class GalbeRioBuilderContent : Function3<ContentPadding, Composer, Int, Unit> {
    // Set to 0 by the constructor taking a GalbeRioBuilderArg and to 1 by the one taking an
    // Image2ImageViewModel. invoke treats every value other than 0 as the image-to-image layout.
    @JvmField
    val kind: Int
    // For kind 0 this flag enables the generate button and picks its gradient. For kind 1 it is
    // the processing flag passed to the prompt section, category selector, style handler and
    // generate action. The secondaryFlag below swaps roles: the generate handler reads it for kind
    // 0, and it enables the button for kind 1.
    @JvmField
    val primaryFlag: Boolean
    /**
     * Holds a GalbeRioBuilderArg for kind 0 and an Image2ImageViewModel for kind 1.
     */
    @JvmField
    val stateOrViewModel: Any?
    @JvmField
    val secondaryFlag: Boolean
    // Passed to the generate handlers in both layouts. Kind 1 also passes it to the image
    // settings, prompt section and style handler.
    @JvmField
    val navigator: NavController
    /**
     * Holds a GalbeRioBuilderViewModel for kind 0 and an Image2ImageUiState for kind 1.
     */
    @JvmField
    val viewModelOrState: Any?
    @JvmField
    val extraFlag: Boolean
    // The next three fields change type with kind. imageOrPrompt is a nullable image URL for kind
    // 0 and an ArtPromptDTO for kind 1. itemsOrCallback is the face list or the prompt-change
    // callback. primaryState is the selected-face id state or the result state.
    @JvmField
    val imageOrPrompt: Any?
    @JvmField
    val itemsOrCallback: Any?
    @JvmField
    val primaryState: State<*>
    // For kind 0 these four fields hold the coroutine scope, bottom sheet state, image list and an
    // extra mutable state. For kind 1 they hold the discovery category, generate callback, list
    // state and extra mutable state. secondaryState goes to the generate handler in both layouts.
    @JvmField
    val scopeOrCategory: Any?
    @JvmField
    val sheetOrCallback: Any?
    @JvmField
    val listOrState: Any?
    @JvmField
    val secondaryState: MutableState<*>
    // Passed into the remembered button content lambda in both layouts, together with other flags.
    @JvmField
    val contentFlag: Boolean

    // Sets kind to 0 and stores each argument in the field that the kind 0 branch of invoke casts
    // back. selectedFaceState must hold a number, because invoke reads its value with a Number
    // cast.
    constructor(
        canGenerate: Boolean,
        state: GalbeRioBuilderArg,
        secondFlag: Boolean,
        navController: NavController,
        viewModel: GalbeRioBuilderViewModel,
        thirdFlag: Boolean,
        imageUrl: String?,
        faces: List<*>,
        selectedFaceState: MutableState<*>,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
        images: List<*>,
        otherState: MutableState<*>,
        showContentFlag: Boolean
    ) {
        // Everything invoke casts depends on this value. Storing kind 1 data with kind 0 would
        // make the casts in the first branch throw ClassCastException.
        kind = 0
        primaryFlag = canGenerate
        stateOrViewModel = state
        secondaryFlag = secondFlag
        navigator = navController
        viewModelOrState = viewModel
        extraFlag = thirdFlag
        imageOrPrompt = imageUrl
        itemsOrCallback = faces
        primaryState = selectedFaceState
        scopeOrCategory = scope
        sheetOrCallback = sheetState
        listOrState = images
        secondaryState = otherState
        contentFlag = showContentFlag
    }

    // Runs the composable body for the layout chosen by kind. padding is never read. changed
    // carries the caller's change bits, and the when branch picks which field types to expect.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: ContentPadding, composer: Composer, changed: Int) {
        // Only 0 selects the builder layout; any other value falls to the image-to-image branch.
        when (kind) {
            0 -> {
                // These casts mirror the kind 0 constructor. The face list and images are used as
                // plain lists, and imageUrl may be null.
                val state = stateOrViewModel as GalbeRioBuilderArg
                val viewModel = viewModelOrState as GalbeRioBuilderViewModel
                val imageUrl = imageOrPrompt as String?
                val faces = itemsOrCallback as List<*>
                val scope = scopeOrCategory as CoroutineScope
                val sheetState = sheetOrCallback as ModalBottomSheetState
                val images = listOrState as List<*>
                // When shouldExecute returns false the composer skips the whole body, and
                // skipToGroupEnd at the end of this branch keeps the output from the previous
                // pass.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = ModifierRoot.INSTANCE
                    // Outer screen column. The inset-padded root modifier is passed with a 1.0f
                    // value.
                    val screenModifier = androidx.compose.foundation.layout.c_2.b(Layouts.insetPadding(modifier), 1.0f)
                    val columnArrangement = Arrangements.columnArrangement
                    val columnAlignment = Alignments.columnHorizontal
                    val screenPolicy = ColumnPolicies.column(columnArrangement, columnAlignment, composer, 0)
                    val screenKeyHash = composer.compoundKeyHash
                    val screenLocals = composer.currentLocalMap()
                    val screenMaterialized = ModifierMaterializer.materialize(composer, screenModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    // Each layout node follows the same steps. Start a reusable node, create it on
                    // first composition (inserting) or reuse the existing one, then set its
                    // measure policy, locals, key hash and modifier.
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
                    // The key hash is written only when the node is new or the hash stored in the
                    // slot differs, which avoids redundant updates on recomposition.
                    if (composer.inserting || composer.rememberedValue() != screenKeyHash) {
                        KeyHashes.updateKeyHash(screenKeyHash, composer, screenKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposerUtils.set(setModifier, composer, screenMaterialized)
                    // The scroll state is remembered in the composer, so the scroll position
                    // survives recomposition. The scrolling column nests inside the screen column.
                    val scrollModifier = Scrolling.verticalScroll(
                        LayoutAdjustments.prepareScrollable(modifier),
                        Scrolling.rememberScrollState(composer),
                        true
                    )
                    val scrollPolicy = ColumnPolicies.column(columnArrangement, columnAlignment, composer, 0)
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
                    // Preview box. It holds the style preview and is closed by the endGroup call
                    // after stylePreview.
                    val previewBoxModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val boxAlignment = Alignments.boxContent
                    val previewPolicy = BoxPolicies.box(boxAlignment, false)
                    val previewKeyHash = composer.compoundKeyHash
                    val previewLocals = composer.currentLocalMap()
                    val previewMaterialized = ModifierMaterializer.materialize(composer, previewBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, previewPolicy)
                    ComposerUtils.set(setLocals, composer, previewLocals)
                    if (composer.inserting || composer.rememberedValue() != previewKeyHash) {
                        KeyHashes.updateKeyHash(previewKeyHash, composer, previewKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(setModifier, composer, previewMaterialized)
                    val previewModifier = androidx.compose.foundation.layout.a_2.f(modifier, 1.0f, false)
                    // With no style selected, a null thumbnail is passed and only imageUrl, which
                    // may also be null, is available to the preview.
                    val selectedStyle = state.selectedStyle
                    GalbeRioBuilderWidgets.stylePreview(
                        previewModifier,
                        if (selectedStyle != null) selectedStyle.thumbnailUrl else null,
                        imageUrl,
                        null,
                        composer,
                        6,
                        8
                    )
                    // Closes the preview box node. The divider and panel that follow become
                    // siblings inside the scrolling column.
                    composer.endGroup(true)
                    // The divider is a spacer painted in the outline color at 9% alpha on a
                    // rectangle. The thickness value is reused later for the vertical separator in
                    // the face row.
                    val dividerBase = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val thickness = 1.0f
                    val dividerModifier = androidx.compose.foundation.layout.c_2.d(dividerBase, thickness)
                    val dividerColor = ColorValue.withAlpha(AppColors.palette.outline, 0.09f)
                    val rectangle = ColorsAndShapes.RECTANGLE
                    Layouts.spacer(composer, androidx.compose.foundation.a_2.b(dividerModifier, dividerColor, rectangle))
                    // Panel column on the surface color with a rectangle shape. The title, face
                    // selector and face row below are its children.
                    val panelModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            AppColors.palette.surface,
                            rectangle
                        ),
                        16.0f
                    )
                    val panelPolicy = ColumnPolicies.column(columnArrangement, columnAlignment, composer, 0)
                    val panelKeyHash = composer.compoundKeyHash
                    val panelLocals = composer.currentLocalMap()
                    val panelMaterialized = ModifierMaterializer.materialize(composer, panelModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, panelPolicy)
                    ComposerUtils.set(setLocals, composer, panelLocals)
                    if (composer.inserting || composer.rememberedValue() != panelKeyHash) {
                        KeyHashes.updateKeyHash(panelKeyHash, composer, panelKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(setModifier, composer, panelMaterialized)
                    // The title uses the title style copied at 16 sp with bold weight.
                    val title = StringResources.stringResource(R.string.face_swap_choose_faces, composer)
                    val titleStyle = AppTypography.current().title
                    val strongWeight = FontWeight.Bold
                    LabelComposable.text(
                        title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyle.copyOf(titleStyle, 0L, TextUnits.sp(16), strongWeight, null, 0L, null, 0, 0L, null, null, 16777209),
                        composer, 0, 0, 65534
                    )
                    // Adds an 8.0f gap between the title and the face selector.
                    ArtStyleComposablesKt.verticalSpace(8.0f, composer, 6, 0)
                    val facesModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val selectedFaceState = primaryState as MutableState<*>
                    // The state value is read as a Number and widened to Long. A non-numeric value
                    // would throw here.
                    val selectedFaceId = (selectedFaceState.value as Number).toLong()
                    val faceStateChanged = composer.changed(selectedFaceState)
                    // Remember pattern. composer.changed records whether the state object differs
                    // from the last pass. The StateSetter is rebuilt only then, or when the slot
                    // holds the empty marker on first composition, so faceSelector keeps an
                    // unchanged callback instance.
                    var onFaceSelected = composer.rememberedValue()
                    val empty = ComposerEmpty.MARKER
                    if (faceStateChanged || onFaceSelected === empty) {
                        onFaceSelected = StateSetter(selectedFaceState, 2)
                        composer.updateRememberedValue(onFaceSelected)
                    }
                    // Shows the faces with the selected id highlighted. Selecting a face goes
                    // through the remembered StateSetter built on selectedFaceState.
                    GalbeRioBuilderWidgets.faceSelector(
                        facesModifier,
                        faces,
                        selectedFaceId,
                        onFaceSelected as Function2<Any?, Any?, Unit>,
                        composer,
                        6
                    )
                    // Row under the face selector holding the add button, a separator, and the
                    // hint or gallery. Children are aligned with the vertical row alignment.
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13),
                        1.0f
                    )
                    val rowAlignment = Alignments.rowVertical
                    val rowPolicy = RowPolicies.row(Arrangements.rowArrangement, rowAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    // The same state object is read under another static type. The gallery branch
                    // uses it to find the selected face and to build the pick callback.
                    val selectionState: StateHolder<*> = selectedFaceState
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, rowPolicy)
                    ComposerUtils.set(setLocals, composer, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashes.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(setModifier, composer, rowMaterialized)
                    // Add button: a circle filled with the accent color and clipped to the same
                    // circle shape.
                    val addSize = androidx.compose.foundation.layout.c_2.h(modifier, 56.0f)
                    val accent = AppColors.palette.accent
                    val circle = RoundedShapes.CIRCLE
                    val addButtonModifier = Clipping.clip(androidx.compose.foundation.a_2.b(addSize, accent, circle), circle)
                    // Booleans are combined with the non-short-circuit or, so every
                    // changedInstance call runs on every pass. The composer's slot reads then stay
                    // in the same order whatever the results.
                    val addChanged = composer.changedInstance(faces) or composer.changedInstance(state) or
                        composer.changedInstance(scope) or composer.changedInstance(sheetState)
                    var onAddClick = composer.rememberedValue()
                    // The add action captures the faces list, state, scope and sheetState. It is
                    // rebuilt when any of those instances changes.
                    if (addChanged || onAddClick === empty) {
                        onAddClick = AddImageAction(faces, state, scope, sheetState)
                        composer.updateRememberedValue(onAddClick)
                    }
                    val clickableModifier = com.google.android.gms.internal.measurement.h2_2.g(
                        3,
                        onAddClick as Function0<Unit>,
                        addButtonModifier,
                        false
                    )
                    // Box for the add button. It holds the plus icon and is closed by the endGroup
                    // call after the icon.
                    val addPolicy = BoxPolicies.box(boxAlignment, false)
                    val addKeyHash = composer.compoundKeyHash
                    val addLocals = composer.currentLocalMap()
                    val addMaterialized = ModifierMaterializer.materialize(composer, clickableModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, addPolicy)
                    ComposerUtils.set(setLocals, composer, addLocals)
                    if (composer.inserting || composer.rememberedValue() != addKeyHash) {
                        KeyHashes.updateKeyHash(addKeyHash, composer, addKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(setModifier, composer, addMaterialized)
                    val plusColor = ColorsAndShapes.color(4286940549L)
                    // Draws the plus icon at a fixed color inside the add button box.
                    AppIcons.icon(AppIcons.plus, null, 0.0f, null, plusColor, composer, 24576, 14)
                    composer.endGroup(true)
                    // Separator between the add button and the gallery. It uses the outline color
                    // at 20% alpha with a rounded(100) shape and reuses the divider's thickness
                    // value.
                    BoxPolicies.emptyBox(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.d(
                                androidx.compose.foundation.layout.c_2.k(
                                    androidx.compose.foundation.layout.a_2.q(modifier, 8.0f, 0.0f, 0.0f, 0.0f, 14),
                                    thickness
                                ),
                                32.0f
                            ),
                            ColorValue.withAlpha(AppColors.palette.outline, 0.2f),
                            RoundedShapes.rounded(100)
                        ),
                        composer,
                        0
                    )
                    // The two branches use different replace-group keys, so the composer treats
                    // the hint and the gallery as separate content. Switching between them
                    // replaces the group instead of reusing its slots.
                    if (images.isEmpty()) {
                        composer.startReplaceGroup(1168543751)
                        val hintStyle = TextStyle.copyOf(
                            AppTypography.current().body, AppColors.palette.primary, TextUnits.sp(16), FontWeight(400), null, 0L,
                            null, 0, 0L, null, null, 16777208
                        )
                        val primarySize = TextUnits.sp(16)
                        val secondarySize = TextUnits.sp(13)
                        // Hint shown while there are no images. It uses the body style in the
                        // primary color at 16 sp with weight 400, with a 13 sp value also passed.
                        Logger.styledText(
                            "Tap (+) button to select an image.",
                            androidx.compose.foundation.layout.a_2.o(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                                8.0f,
                                0.0f,
                                2
                            ),
                            null, secondarySize, primarySize, 0L, null, 0L, 0L, 0.0f, 1, null, hintStyle, composer,
                            27702, 24576, 49124
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1169344698)
                        if (!(1.0f > 0.0)) {
                            Preconditions.fail("invalid weight; must be greater than zero")
                        }
                        // A weight of 1.0f with fill set lets the gallery take the row's remaining
                        // width after the add button and separator.
                        val weightElement = LayoutWeightElement(1.0f, true)
                        // Image of the currently selected face, if one is selected
                        val selectedImageUrl: String?
                        if ((selectionState.value as Number).toLong() > 0L) {
                            val iterator = (faces as Iterable<*>).iterator()
                            var candidate: Any? = null
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null
                                    break
                                }
                                candidate = iterator.next()
                            } while ((candidate as FaceItem).entry.id != (selectionState.value as Number).toLong())
                            val face = candidate as FaceItem?
                            if (face != null) {
                                selectedImageUrl = face.imageUrl
                            } else {
                                selectedImageUrl = null
                            }
                        } else {
                            selectedImageUrl = null
                        }
                        // The pick callback captures the selection state and the view model, so it
                        // is rebuilt when either changes.
                        val pickChanged = composer.changed(selectionState) or composer.changedInstance(viewModel)
                        var onImagePicked = composer.rememberedValue()
                        if (pickChanged || onImagePicked === empty) {
                            onImagePicked = SelectionCallback(16, viewModel, selectionState)
                            composer.updateRememberedValue(onImagePicked)
                        }
                        // Shows the images with the selected face's image URL, or null. A picked
                        // image goes to the remembered SelectionCallback.
                        GalbeRioBuilderWidgets.imageGallery(
                            weightElement,
                            images,
                            selectedImageUrl,
                            onImagePicked as Function1<Any?, Unit>,
                            composer,
                            0
                        )
                        composer.endGroup(false)
                    }
                    // Ends the open node groups for the row, the panel and the scrolling column.
                    // The generate button below becomes a child of the outer screen column, placed
                    // after the scrolling area.
                    ComposeScaffoldUtils.closeNodes(composer, true, true, true)
                    val buttonModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        0.0f,
                        20.0f,
                        1
                    )
                    // The button gets 16.0f padding on all four sides.
                    val buttonPadding = PaddingSpec(16.0f, 16.0f, 16.0f, 16.0f)
                    val enabled = primaryFlag
                    val gradient: List<*>
                    // When enabled, both gradient stops are the primary color, so the button looks
                    // solid. When disabled, both stops are clear.
                    if (enabled) {
                        val colors = arrayOfNulls<ColorValue>(2)
                        val firstColor = AppColors.palette.primary
                        colors[0] = ColorValue(firstColor)
                        val secondColor = AppColors.palette.primary
                        colors[1] = ColorValue(secondColor)
                        gradient = SharedHelpers.listOf(colors)
                    } else {
                        val colors = arrayOfNulls<ColorValue>(2)
                        val clearColor = ColorValue.CLEAR
                        colors[0] = ColorValue(clearColor)
                        colors[1] = ColorValue(clearColor)
                        gradient = SharedHelpers.listOf(colors)
                    }
                    // The generate handler captures the state, both flags, the navigator and the
                    // view model. Each is checked on every pass, and any change rebuilds the
                    // handler.
                    val stateChanged = composer.changedInstance(state)
                    val secondFlag = secondaryFlag
                    val changedSoFar = stateChanged or composer.changedFlag(secondFlag)
                    val nav = navigator
                    val changedMore = changedSoFar or composer.changedInstance(nav) or composer.changedInstance(viewModel)
                    val thirdFlag = extraFlag
                    val anyChanged = changedMore or composer.changedFlag(thirdFlag)
                    var onGenerate = composer.rememberedValue()
                    if (anyChanged || onGenerate === empty) {
                        // GenerateClickHandler also receives secondaryState, which is not among
                        // the checked inputs.
                        val handler = GenerateClickHandler(state, secondFlag, nav, thirdFlag, viewModel, secondaryState)
                        composer.updateRememberedValue(handler)
                        onGenerate = handler
                    }
                    // The enabled flag and the remembered handler go to the gradient button. Its
                    // content lambda is kept by ComposableLambdas.remember under a fixed key and
                    // receives contentFlag, secondaryFlag and enabled.
                    ArtStyleComposablesKt.gradientButton(
                        buttonModifier, buttonPadding, null, null, gradient, null, enabled, onGenerate as Function0<Unit>,
                        ComposableLambdas.remember(204524266, composer, GenerateButtonContent(contentFlag, secondFlag, enabled)),
                        composer, 100663302, 44
                    )
                    // Closes the outer screen column that was opened first in this branch.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            else -> {
                // These casts mirror the kind 1 constructor. The prompt callback and generate
                // callback are used as function types.
                val viewModel = stateOrViewModel as Image2ImageViewModel
                val uiState = viewModelOrState as Image2ImageUiState
                val prompt = imageOrPrompt as ArtPromptDTO
                val onPromptChange = itemsOrCallback as Function1<Any?, Unit>
                val listState = listOrState as ListState
                val category = scopeOrCategory as DiscoveryState
                val onGenerateCallback = sheetOrCallback as Function0<Unit>
                // Same skip check as kind 0. When it fails, skipToGroupEnd keeps the previous
                // output.
                val shouldRun = composer.shouldExecute(changed and 1, (changed and 0x11) != 16)
                // Unit serves as the constant key for the pointer input below, so the key itself
                // never triggers a restart of the handler.
                val unitKey = Unit
                if (shouldRun) {
                    // Focus manager from the composition local. The tap handler and the generate
                    // action use it.
                    val focusManager = composer.consume(CompositionLocals.localFocusManager) as FocusManager
                    val headlineStyle = AppTypography.current().headline
                    val strongWeight = FontWeight.Bold
                    // Button text uses the headline style at 18 sp in bold and is passed to the
                    // button content lambda.
                    val buttonTextStyle = TextStyle.copyOf(
                        headlineStyle, 0L, TextUnits.sp(18), strongWeight, null, 0L, null, 0, 0L, null, null, 16777209
                    )
                    val scrollState = Scrolling.rememberScrollState(composer)
                    // The coroutine scope is created once, when the slot is empty, and reused on
                    // every later pass without a change check. The style handler captures it.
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
                    // The tap handler is rebuilt only when the focus manager instance changes.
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
                    // Outer column for this layout. Its modifier carries the focus-clearing
                    // pointer input.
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
                    // The processing flag controls the prompt section, the category selector, the
                    // style handler and the generate action.
                    val processing = primaryFlag
                    com.facebook.appevents.o_2.a(null, processing, composer, 0)
                    // Content column using the alternate column arrangement. It holds the
                    // scrolling area and the footer.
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
                    // Scrolling column whose children are spaced 8.0f apart. The scroll state
                    // comes from the remembered state above, which the style handler also
                    // receives.
                    val scrollModifier = Scrolling.verticalScroll(
                        LayoutAdjustments.prepareScrollable(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)),
                        scrollState,
                        true
                    )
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
                    // Ratio and image path come from the UI state, and the similarity value from
                    // the prompt. imageSettings shows all three.
                    val ratio = uiState.ratio
                    val imagePath = uiState.imagePath
                    val similarity = prompt.similarity
                    // The similarity callback captures the view model and the prompt, so it is
                    // rebuilt when either instance changes.
                    val similarityChanged = composer.changedInstance(viewModel) or composer.changedInstance(prompt)
                    var onSimilarityValue = composer.rememberedValue()
                    if (similarityChanged || onSimilarityValue === empty) {
                        onSimilarityValue = SelectionCallback(18, viewModel, prompt)
                        composer.updateRememberedValue(onSimilarityValue)
                    }
                    val onSimilarityChange = onSimilarityValue as Function1<Any?, Unit>
                    val nav = navigator
                    // Image settings receive the navigator, view model, ratio, image path,
                    // similarity, a false flag and the remembered similarity callback.
                    ImageSettingsComposables.imageSettings(
                        nav, viewModel, ratio, imagePath, similarity, false, onSimilarityChange, composer, 0
                    )
                    // The prompt section gets the caller's prompt-change callback and list state
                    // without wrapping.
                    SharedHelpers.promptSection(nav, processing, viewModel, onPromptChange, listState, composer, 0)
                    // The style handler captures six inputs, including the scroll state. A change
                    // in any of them rebuilds it.
                    val styleChanged = composer.changedFlag(processing) or composer.changedInstance(nav) or
                        composer.changedInstance(viewModel) or composer.changedInstance(prompt) or
                        composer.changedInstance(scope) or composer.changed(scrollState)
                    var onStyleSelected = composer.rememberedValue()
                    if (styleChanged || onStyleSelected === empty) {
                        val handler = StyleSelectedHandler(processing, nav, viewModel, prompt, scope, scrollState, 1)
                        composer.updateRememberedValue(handler)
                        onStyleSelected = handler
                    }
                    // Shows the categories from the discovery state. A selection goes to the
                    // remembered StyleSelectedHandler while processing is passed along.
                    PromptComposables.categorySelector(
                        category,
                        processing,
                        onStyleSelected as Function2<Any?, Any?, Unit>,
                        composer,
                        0
                    )
                    // Closes the scrolling column. The footer that follows is placed below it
                    // inside the content column.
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
                    // Footer divider: a spacer painted in the outline color at 10% alpha on a
                    // rectangle.
                    Layouts.spacer(
                        composer,
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 1.0f),
                            ColorValue.withAlpha(AppColors.palette.outline, 0.1f),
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
                    // Unlike kind 0, the button here is enabled by secondaryFlag, and primaryFlag
                    // is the processing flag.
                    val enabled = secondaryFlag
                    val gradient: List<*>
                    if (enabled) {
                        val colors = arrayOfNulls<ColorValue>(2)
                        val firstColor = AppColors.palette.primary
                        colors[0] = ColorValue(firstColor)
                        val secondColor = AppColors.palette.primary
                        colors[1] = ColorValue(secondColor)
                        gradient = SharedHelpers.listOf(colors)
                    } else {
                        val colors = arrayOfNulls<ColorValue>(2)
                        val clearColor = ColorValue.CLEAR
                        colors[0] = ColorValue(clearColor)
                        colors[1] = ColorValue(clearColor)
                        gradient = SharedHelpers.listOf(colors)
                    }
                    // The generate action captures eight inputs plus secondaryState. The focus
                    // manager, prompt, processing, callback, result state, navigator, flag and
                    // view model are checked on every pass.
                    val changedSoFar = composer.changedInstance(focusManager) or composer.changedInstance(prompt) or
                        composer.changedFlag(processing) or composer.changed(onGenerateCallback)
                    val resultState = primaryState
                    val changedMore = changedSoFar or composer.changed(resultState) or composer.changedInstance(nav)
                    val thirdFlag = extraFlag
                    val anyChanged = changedMore or composer.changedFlag(thirdFlag) or composer.changedInstance(viewModel)
                    var onGenerate = composer.rememberedValue()
                    if (anyChanged || onGenerate === empty) {
                        // GenerateImageAction receives the focus manager, prompt, processing flag,
                        // caller callback, navigator, flag, view model and both states.
                        val action = GenerateImageAction(
                            focusManager, prompt, processing, onGenerateCallback, nav, thirdFlag, viewModel, resultState, secondaryState
                        )
                        composer.updateRememberedValue(action)
                        onGenerate = action
                    }
                    // The button content lambda is kept under its own fixed key. It receives
                    // contentFlag, processing, enabled, the button text style and the result
                    // state.
                    ArtStyleComposablesKt.gradientButton(
                        buttonModifier, buttonPadding, null, null, gradient, null, enabled, onGenerate as Function0<Unit>,
                        ComposableLambdas.remember(
                            -2023005607,
                            composer,
                            GenerateImageButtonContent(contentFlag, processing, enabled, buttonTextStyle, resultState)
                        ),
                        composer, 100663350, 44
                    )
                    // Ends the open node groups for the footer, the content column and the outer
                    // column opened in this branch.
                    ComposeScaffoldUtils.closeNodes(composer, true, true, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unitKey
            }
        }
    }

    // Sets kind to 1 and maps each argument to the field that the kind 1 branch casts back.
    // processing goes to primaryFlag and canGenerate goes to secondaryFlag, the reverse of the
    // enable roles in kind 0.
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
        resultState: State<*>,
        thirdFlag: Boolean,
        otherState: MutableState<*>,
        showContentFlag: Boolean
    ) {
        // A kind of 1 sends invoke to the image-to-image branch, which casts stateOrViewModel to
        // Image2ImageViewModel.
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
