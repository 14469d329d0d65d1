/*
 * Builds the image editor screen in Jetpack Compose. AIEditorScreen reads the view model's UI
 * state and the premium state, keeps the chosen tool, and sends each tool panel's input to view
 * model calls: resolution picks, strokes painted on the picture, ratio picks and typed prompts.
 * The screen shows whatever currentImagePath the state holds, and the Coil painter reloads when
 * that path changes. A MaskController is shared by EditableImage, which paints strokes into an
 * Android bitmap and reports whether it has content, and by EraserToolPanel, which clears the mask
 * or triggers an erase. Free users go to the subscription route built by navigateToSubscription,
 * and the helpers at the end compute upscale factors and sample a bitmap for transparency.
 */
@file:JvmName("AIEditorScreenKt")

package co.garrebex.base.ui.features.ai_editor

import co.garrebex.base.R
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.util.Size
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.composables.zoomable
import co.garrebex.base.ui.features.camera.ImageSourceSheet
import co.garrebex.base.ui.features.face_swap.GallerySheet
import co.garrebex.base.ui.features.subscription.SubscrionArgs
import co.garrebex.base.ui.global.AppPremiumViewModel
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import components.AppButton
import components.AppImage
import app.art.ui.AssetImage
import components.IconActionButton
import components.ToolIcon
import components.ToolLabel
import components.VerticalSpacer
import components.rememberImageRequest
import components.rememberZoomState
import core.AppJson
import core.PremiumManager
import dialogs.DiscardChangesDialog
import dialogs.ErrorDialog
import dialogs.InfoDialog
import dialogs.LoadingDialog
import icons.FontIcon
import icons.FontIconType
import icons.LockIcon
import icons.SendIcon
import icons.withWeight
import java.io.File
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import model.AIEditorToolType
import model.Resolution
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel
import scaffold.AppScaffold
import theme.AppColors
import theme.OnPrimary
import theme.Primary
import theme.PrimaryStroke
import theme.SelectedGradient
import theme.SendGradient
import theme.appTypography
import timber.log.Timber
import widgets.AutoSizeText

/**
 * Top-level editor composable. The view model owns the image, its history, the saved set, the
 * prompt and the loading flag, while this function keeps only UI state such as the tool, the
 * sheets, dialogs, brush size and the eraser choice.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AIEditorScreen(
    args: AIEditorArgs,
    navController: NavController,
    appPremiumViewModel: AppPremiumViewModel = koinViewModel(),
    viewModel: AIEditorViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Both flows are collected lifecycle-aware, so premium or UI state changes recompose the
    // screen while it is started.
    val isPremium = appPremiumViewModel.premiumState.collectAsStateWithLifecycle().value.isPremium
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val imagePath = uiState.currentImagePath
    // isSaved is true only when the exact current path is in savedImages. The toolbar receives its
    // negation as both isEditing and isChanged, so a freshly edited result counts as unsaved.
    val isSaved = uiState.savedImages.contains(imagePath)
    val history = uiState.history
    // Survives configuration changes. When the caller passes no tool, the first AIEditorToolType
    // entry is used.
    var selectedTool by rememberSaveable { mutableStateOf(args.aiEditorTool ?: AIEditorToolType.entries.first()) }
    val prompt = uiState.prompt
    val imageSourceSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val gallerySheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Keyed on args.imagePath, so a different incoming path recomputes it. The gallery starts open
    // only when no image path was passed in.
    var showGallery by rememberSaveable(args.imagePath) { mutableStateOf(args.imagePath.isEmpty()) }

    // Loads the argument image only when the state has no image yet. An image the view model
    // already holds, such as an edit result kept across recreation, is not replaced by the
    // original argument.
    LaunchedEffect(args) {
        if (uiState.currentImagePath.isEmpty()) {
            viewModel.loadImage(args.imagePath)
        }
    }

    // The sheet's visibility is part of the key, so the effect reruns when the user swipes the
    // gallery away. While showGallery is still true it calls show() again, which keeps the gallery
    // up until an image is picked.
    LaunchedEffect(
        showGallery,
        gallerySheetState.isVisible,
        gallerySheetState.currentValue == ModalBottomSheetValue.Hidden,
    ) {
        if (showGallery && !gallerySheetState.isVisible) {
            gallerySheetState.show()
        }
    }

    // Close the gallery once an image has been picked
    LaunchedEffect(imagePath, showGallery) {
        // The hide runs in the screen's coroutine scope rather than the effect's own. Setting
        // showGallery to false, or a new imagePath, restarts this effect without cancelling the
        // hide animation partway.
        if (imagePath.isNotEmpty() && showGallery) {
            scope.launch {
                gallerySheetState.hide()
                showGallery = false
            }
        }
    }

    var isComparing by rememberSaveable { mutableStateOf(false) }

    // Logs the current path on every recomposition of the screen.
    Timber.tag("ABCD").d(imagePath)

    // The builder returned for imagePath gets crossfade turned on before it is built. A new path
    // therefore gives the painter a new request, and the picture fades in.
    val imageRequest = rememberImageRequest(imagePath)
    imageRequest.crossfade(true)
    val painter = rememberAsyncImagePainter(imageRequest.build())

    // An empty string means no error. The dialog's dismiss resets the message to empty, which
    // removes the dialog again.
    var errorMessage by remember { mutableStateOf("") }
    if (errorMessage.isNotEmpty()) {
        ErrorDialog(errorMessage, onDismiss = { errorMessage = "" })
    }
    // Keyed on the message, so each distinct non-empty error is logged once rather than on every
    // recomposition.
    LaunchedEffect(errorMessage) {
        if (errorMessage.isNotEmpty()) {
            Timber.e(errorMessage)
        }
    }

    var showDiscard by rememberSaveable { mutableStateOf(false) }
    // Serves both as the ResolutionPicker's selection and as the trigger for the info dialog.
    // Dismissing the dialog sets it back to null, which also lets the same resolution be picked
    // again.
    var upscaleResolution by remember { mutableStateOf<Resolution?>(null) }
    upscaleResolution?.let { resolution ->
        val message = stringResource(R.string.ai_editor_upscale_info_message, resolution.label)
        InfoDialog(
            title = stringResource(R.string.ai_editor_upscale_info_title),
            message = message,
            onDismiss = { upscaleResolution = null },
        )
    }

    // A local flag around saveImage that shows a loading dialog. It is separate from
    // uiState.isLoading, which covers the view model's own work.
    var isSaving by remember { mutableStateOf(false) }
    if (isSaving) {
        LoadingDialog()
    }
    if (uiState.isLoading) {
        LoadingDialog()
    }

    var showUpscaleOptions by rememberSaveable { mutableStateOf(false) }
    // Remembered at screen level, so it outlives EditableImage leaving the composition when
    // another tool is chosen. editWithPrompt receives this same controller to read the mask from.
    val maskController = remember { MaskController() }
    val hasMask by maskController.hasMask.collectAsStateWithLifecycle()
    var showPromptInput by remember { mutableStateOf(false) }
    // The magic brush's panel: which eraser the action button runs and the brush width in pixels.
    var eraserTool by rememberSaveable { mutableStateOf(EraserTool.entries.first()) }
    // Brush stroke width in canvas pixels. The panel's slider maps its 0..1 value to 20..120, and
    // it reports only when a drag ends, so this 60 holds until the user first releases the slider.
    var brushSize by rememberSaveable { mutableStateOf(60f) }

    Box(Modifier.fillMaxSize()) {
        // The toast state comes from the view model and is handed straight to the scaffold, which
        // shows any pending toast.
        AppScaffold(
            toastState = viewModel.toastState.collectAsStateWithLifecycle().value,
            topBar = {
                EditorToolbar(
                    title = imagePath,
                    navController = navController,
                    isEditing = !isSaved,
                    currentIndex = uiState.history.indexOf(imagePath),
                    historyCount = uiState.history.size,
                    hasHistory = uiState.history.isNotEmpty(),
                    isChanged = !isSaved,
                    onUndo = { viewModel.undo() },
                    onRedo = { viewModel.redo() },
                    onSave = {
                        scope.launch {
                            // Save runs in the screen scope with the loading dialog up. A failure
                            // whose message is null becomes an empty string, so no error dialog
                            // appears for it, and isSaving is reset on either outcome.
                            isSaving = true
                            viewModel.saveImage(context, imagePath, isPremium)
                                .onFailure { errorMessage = it.message.orEmpty() }
                            isSaving = false
                        }
                    },
                )
            },
            bottomBar = {
                ToolSelector(AIEditorToolType.entries, selectedTool) { selectedTool = it }
            },
            content = { innerPadding ->
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                ) {
                    Box(
                        Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The Lottie generating view appears only while loading with a non-empty
                        // prompt. Loading without a prompt, as during an upscale, keeps the
                        // picture on screen under the LoadingDialog.
                        if (uiState.isLoading && prompt.isNotEmpty()) {
                            GeneratingView(Modifier.fillMaxSize(), prompt)
                        } else if (selectedTool == AIEditorToolType.MAGIC && imagePath.isNotEmpty()) {
                            // The magic brush paints its mask over the picture.
                            EditableImage(File(context.filesDir, "drawing.png"), painter, Modifier.fillMaxSize().padding(16.dp), brushSize, maskController = maskController)
                        } else {
                            // Aspect ratio 1 keeps the preview frame square. The picture is fitted
                            // inside it at its own ratio.
                            EditingImagePreview(painter, 1f, isComparing)
                        }
                    }
                    // The resolution row serves both Enhance and Restore. Which action a pick
                    // starts is decided in the callback from selectedTool.
                    if (showUpscaleOptions || selectedTool == AIEditorToolType.ENHANCE || selectedTool == AIEditorToolType.RESTORE) {
                        // Disabled while the view model is loading, so no second request can start
                        // during one that is running.
                        ResolutionPicker(upscaleResolution, isPremium, !uiState.isLoading) {
                            upscaleResolution = it
                            // The view model upscales or restores, or sends a free user asking for 4K (or past the
                            // limit) to the paywall.
                            val size = painter.intrinsicSize
                            // Before the picture has loaded its size is unknown, and there is nothing to work on.
                            if (size.isUnspecified) return@ResolutionPicker
                            // intrinsicSize is in floats and is truncated to pixels here, e.g.
                            // 1080.0 x 1920.0 becomes Size(1080, 1920).
                            val imageSize = Size(size.width.toInt(), size.height.toInt())
                            // Every paywall opened from this row passes the screenArg "AI_EDITOR".
                            val toPaywall = { navigateToSubscription(navController, "AI_EDITOR") }
                            // Restore gets RestoreAction. Every other case that shows the row,
                            // Enhance included, gets UpscaleAction with the same premium flag,
                            // resolution, size and paywall callback.
                            viewModel.onAction(
                                if (selectedTool == AIEditorToolType.RESTORE) RestoreAction(isPremium, it, imageSize, context, toPaywall, {})
                                else UpscaleAction(isPremium, it, imageSize, context, toPaywall, {}),
                            )
                        }
                    }
                    // The last lambda converts the slider's 0..1 into a stroke width, e.g. 0.25
                    // gives 20 + 25 = 45 pixels and 1.0 gives 120.
                    if (selectedTool == AIEditorToolType.MAGIC) {
                        // AI Eraser asks for what to paint in; Eraser sends no prompt, which erases.
                        EraserToolPanel(isPremium, maskController, eraserTool, { eraserTool = it }, hasMask, { showPromptInput = true }, {
                            // The plain eraser sends an empty prompt with the current mask, and
                            // only premium users reach the view model. Everyone else is sent to
                            // the subscription screen.
                            if (isPremium) viewModel.editWithPrompt(context, "", maskController) else navigateToSubscription(navController, "AI_EDITOR")
                        }) { brushSize = 20f + it * 100f }
                    }
                    // targetSize is remembered inside this branch, so leaving Resize drops it and
                    // coming back starts again from 0 to 0.
                    if (selectedTool == AIEditorToolType.RESIZE) {
                        // The ratio picked in RatioPicker; 0 to 0 is Original, the picture as it is.
                        var targetSize by remember { mutableStateOf(0 to 0) }
                        // RatioPicker reports its selection from a LaunchedEffect, including the
                        // initial Original (0, 0) entry. The expand button therefore stays hidden
                        // until a real ratio is tapped.
                        RatioPicker { targetSize = it.w to it.h }
                        // Like the other editor UI's expand pill, the button shows once a ratio is picked.
                        if (targetSize.second != 0 && imagePath.isNotEmpty()) {
                            // Width and height are the ratio's terms, such as 9 and 16, not pixel
                            // sizes.
                            val (width, height) = targetSize
                            // Disabled while loading. The limit callback opens the subscription
                            // screen with the source "LIMIT_AI_RESIZE".
                            AppButton(Modifier.fillMaxWidth().padding(16.dp, 8.dp), stringResource(R.string.ai_editor_expand), !uiState.isLoading) {
                                // The view model prepares the picture's expand copy; the model draws that out to the
                                // ratio (the request's target_ratio) and its result becomes the next history step.
                                viewModel.onAction(
                                    ExpandAction(isPremium, width, height, context, { openLimitScreen(navController, "LIMIT_AI_RESIZE") }, imagePath) { file ->
                                        val dto = ArtPromptDTO(artType = ArtType.AI_EDITOR, inputImage = Uri.fromFile(file).toString(), expandTargetRatio = "$width:$height")
                                        // The target ratio is sent as "w:h", e.g. "9:16". Only a
                                        // non-empty resultUrl is loaded into the editor, so an
                                        // empty result leaves the current picture in place.
                                        viewModel.onAction(ArtGenerateState(isPremium, dto) { if (it.resultUrl.isNotEmpty()) viewModel.loadImage(it.resultUrl) })
                                    },
                                )
                            }
                        }
                    }
                }
            },
        )

        // A full-screen scrim at 70% black. imePadding and navigationBarsPadding keep the bar
        // above the keyboard and the system bar, and tapping the scrim only clears focus (closing
        // the keyboard), not the overlay.
        if (showPromptInput) {
            Box(
                Modifier
                    .imePadding()
                    .navigationBarsPadding()
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.7f), RectangleShape)
                    .pointerInput(Unit) {
                        detectTapGestures { focusManager.clearFocus() }
                    },
            ) {
                // Submitting hides the overlay first. The typed text then goes with the mask to
                // editWithPrompt for premium users, while others go to the paywall and the text is
                // lost.
                PromptInputBar(
                    Modifier.align(Alignment.BottomCenter),
                    showPromptInput,
                    onSubmit = { text ->
                        showPromptInput = false
                        if (isPremium) {
                            viewModel.editWithPrompt(context, text, maskController)
                        } else {
                            navigateToSubscription(navController, "AI_EDITOR")
                        }
                    },
                    onClose = { showPromptInput = false },
                )
            }
        }
    }

    // The first two callbacks both pop the editor off the back stack. A chosen image is loaded and
    // both sheets are hidden, whichever one it came from.
    ImageSourceSheet(
        imageSourceSheetState,
        { navController.popBackStack() },
        { navController.popBackStack() },
        onImageSelected = { image ->
            viewModel.loadImage(image.toString())
            scope.launch {
                imageSourceSheetState.hide()
                gallerySheetState.hide()
            }
        },
    )

    // The gallery sheet takes 90% of the height with rounded corners. Its first lambda hides both
    // sheets, and the last one loads the picked image.
    GallerySheet(
        Modifier
            .fillMaxHeight(0.9f)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12)),
        true,
        {
            scope.launch {
                gallerySheetState.hide()
                imageSourceSheetState.hide()
            }
        },
        navController,
        gallerySheetState,
        false,
        {},
        null,
        { navController.popBackStack() },
        { image, _ ->
            scope.launch { gallerySheetState.hide() }
            // The load starts right after the hide is launched, not after it finishes. The new
            // imagePath then also triggers the effect above that sets showGallery to false.
            viewModel.loadImage(image.toString())
        },
    )
}

/**
 * Builds the subscription route with a JSON-serialised SubscrionArgs as its parametersArg query
 * value. toolName is always "AI_EDITOR", and only screenArg varies by caller.
 */
fun navigateToSubscription(
    navController: NavController,
    screenArg: String,
) {
    val args = SubscrionArgs(toolName = "AI_EDITOR", screenArg = screenArg)
    // Uri.encode percent-escapes the JSON, so braces, quotes, colons and ampersands cannot break
    // the query string.
    val route =
        "subscription_screen?parametersArg=" +
            Uri.encode(AppJson.json.encodeToString(SubscrionArgs.serializer(), args))
    Timber.tag("DataPassNavigation").d(route)
    navController.navigate(route)
}

/**
 * One tool tile: a 44 dp icon box above a label. The selected tile gets a 22% primary fill and the
 * primary stroke, while others show the plain surface with a transparent border.
 */
@Composable
fun ToolItem(
    modifier: Modifier,
    tool: AIEditorToolType,
    isSelected: Boolean,
    onItemTapped: () -> Unit,
) {
    val shape = RoundedCornerShape(10.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The shape is applied to the background, the border and the clip alike, so the click
        // ripple stays inside the rounded corners.
        Box(
            modifier =
                Modifier
                    .size(44.dp)
                    .background(if (isSelected) Primary.copy(alpha = 0.22f) else AppColors.surface, shape)
                    .border(1.dp, if (isSelected) PrimaryStroke else Color.Transparent, shape)
                    .clip(shape)
                    .clickable { onItemTapped() },
            contentAlignment = Alignment.Center,
        ) {
            ToolIcon(tool)
        }
        ToolLabel(tool, Modifier.fillMaxWidth())
    }
}

/**
 * The bottom bar. Each tool gets an equal weight in an 84 dp row, and the selected one is matched
 * by equality with selected.
 */
@Composable
fun ToolSelector(
    tools: List<AIEditorToolType>,
    selected: AIEditorToolType,
    onChangeTool: (AIEditorToolType) -> Unit,
) {
    Box(
        Modifier
            .background(AppColors.background, RectangleShape)
            .navigationBarsPadding()
            .fillMaxWidth(),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(84.dp)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            // map is used only for its side effect of emitting one ToolItem per tool, and its
            // result list is discarded.
            tools.map { tool ->
                ToolItem(
                    modifier =
                        Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                    tool = tool,
                    isSelected = selected == tool,
                    onItemTapped = { onChangeTool(tool) },
                )
            }
        }
        // A 1 dp divider drawn over the top edge of the bar, after the row so it sits on top.
        Spacer(
            Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.border, RectangleShape),
        )
    }
}

/**
 * Draws a checkerboard by filling only the cells where row + column is even. The cells in between
 * are left empty and show whatever is behind.
 */
@Composable
fun CheckerboardBackground(
    modifier: Modifier,
    color: Color = Color.LightGray,
) {
    Canvas(modifier) {
        val cell = 8.dp.toPx()
        // The +1 covers a partial last column and row. E.g. a 100 x 50 px canvas with 21 px cells
        // gives 5 columns and 3 rows, of which 8 cells are filled.
        val columns = (size.width / cell).toInt() + 1
        val rows = (size.height / cell).toInt() + 1
        for (row in 0 until rows) {
            for (column in 0 until columns) {
                if ((row + column) % 2 == 0) {
                    drawRect(
                        color = color,
                        topLeft = Offset(column * cell, row * cell),
                        size = androidx.compose.ui.geometry.Size(cell, cell),
                    )
                }
            }
        }
    }
}

/**
 * A prompt field with a close button and a send button, drawn only while visible. The text lives
 * in local state and is handed to onSubmit on send.
 */
@Composable
fun PromptInputBar(
    modifier: Modifier,
    visible: Boolean,
    onSubmit: (String) -> Unit,
    onClose: () -> Unit,
) {
    var textFieldValue by remember { mutableStateOf(TextFieldValue("")) }
    val focusRequester = remember { FocusRequester() }
    // Saveable, so after a configuration change the bar still knows it was shown before. Only then
    // does a later hide clear the text.
    var hasFocused by rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(visible) {
        if (visible) {
            // Effects run after the composition is applied, so the focus requester is already
            // attached to the text field and the keyboard opens with it.
            focusRequester.requestFocus()
            hasFocused = true
        } else if (hasFocused) {
            textFieldValue = TextFieldValue("")
        }
    }

    // The selection handle uses the text colour, and the selected range behind the text uses the
    // same colour at half alpha.
    val selectionColors =
        TextSelectionColors(AppColors.textPrimary, AppColors.textPrimary.copy(alpha = 0.5f))
    if (visible) {
        Row(
            modifier =
                modifier
                    .background(AppColors.background, RectangleShape)
                    .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = AppColors.textPrimary)
            }
            Row(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                        .height(82.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(AppColors.surface, RectangleShape)
                        .padding(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                    BasicTextField(
                        value = textFieldValue,
                        onValueChange = { textFieldValue = it },
                        modifier =
                            Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .focusRequester(focusRequester),
                        textStyle = appTypography().body.copy(color = AppColors.textPrimary),
                        cursorBrush = SolidColor(AppColors.textPrimary),
                    )
                }
                Box(
                    modifier = Modifier.fillMaxHeight(),
                    contentAlignment = Alignment.BottomEnd,
                ) {
                    // The send circle is filled with the gradient only when the trimmed text is
                    // non-empty. Otherwise it stays transparent with a border.
                    val brush =
                        if (textFieldValue.text.trim().isNotEmpty()) {
                            Brush.linearGradient(SendGradient)
                        } else {
                            Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))
                        }
                    Box(
                        modifier =
                            Modifier
                                .padding(start = 8.dp)
                                .size(48.dp)
                                .clip(CircleShape)
                                .background(brush)
                                .border(
                                    1.dp,
                                    if (textFieldValue.text.trim().isNotEmpty()) Color.Transparent else AppColors.border,
                                    CircleShape,
                                ).clickable(enabled = textFieldValue.text.trim().isNotEmpty()) {
                                    // The check trims, but the submit does not. "  sky " enables
                                    // the button and is sent as "  sky ", while whitespace-only
                                    // text leaves it disabled.
                                    onSubmit(textFieldValue.text)
                                },
                        contentAlignment = Alignment.Center,
                    ) {
                        FontIcon(icon = SendIcon.withWeight(FontWeight.Bold), size = 20, tint = OnPrimary)
                    }
                }
            }
        }
    }
}

/**
 * Shows the picture with a paint layer over it. Drags draw opaque strokes into an Android bitmap
 * the size of the canvas, the layer is drawn at brushAlpha, and the bitmap is what
 * maskController.maskProvider hands on.
 */
@Composable
fun EditableImage(
    file: File,
    painter: AsyncImagePainter,
    modifier: Modifier,
    brushSize: Float,
    brushColor: Int = android.graphics.Color.parseColor("#A8FC55"),
    brushAlpha: Float = 0.65f,
    maskController: MaskController,
) {
    val context = LocalContext.current
    // Starts at 1 x 1 so a bitmap can be created before layout. The draw pass below replaces it
    // with the real size, which rebuilds the mask layer.
    var canvasSize by remember { mutableStateOf(IntSize(1, 1)) }
    // A counter read during drawing. Changes to the Android bitmap are invisible to Compose, so
    // each stroke or clear bumps this to force a redraw.
    var strokeCount by remember { mutableStateOf(0) }
    val resetKey by remember { mutableStateOf(0) }
    val painterState = painter.state
    // Lets the long-running drag handler read the latest brush size without restarting, since its
    // key is only the mask bitmap.
    val currentBrushSize by rememberUpdatedState(brushSize)
    // Created once, so brushColor is read only on the first composition. The strokes are opaque,
    // and the whole layer gets brushAlpha when drawn, so overlapping strokes do not build up
    // darker spots.
    val paint =
        remember {
            Paint().apply {
                color = brushColor
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
            }
        }
    var cursor by remember { mutableStateOf<Offset?>(null) }

    // Mask layer sized to the canvas, restored from the saved mask file when present
    val maskBitmap =
        remember(canvasSize, resetKey) {
            // The saved mask file, when it exists and decodes, is stretched to the current canvas
            // size. A mask saved at another size is therefore scaled, not cropped.
            val size = canvasSize
            var bitmap: Bitmap? = null
            if (file.exists()) {
                val decoded = BitmapFactory.decodeFile(file.absolutePath)
                if (decoded != null) {
                    val scaled = Bitmap.createScaledBitmap(decoded, size.width, size.height, true)
                    // The scaled result is copied as a mutable bitmap because an Android Canvas
                    // can only draw into a mutable one. A null config falls back to ARGB_8888.
                    bitmap = scaled.copy(scaled.config ?: Bitmap.Config.ARGB_8888, true)
                }
            }
            // Only a restored mask marks the controller as having a mask.
            if (bitmap != null) {
                maskController.onMaskChanged(true)
            }
            bitmap?.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
                ?: Bitmap.createBitmap(canvasSize.width, canvasSize.height, Bitmap.Config.ARGB_8888)
        }
    // A new drawing canvas is made whenever the mask bitmap is replaced, so strokes always land in
    // the bitmap being displayed.
    val canvas = remember(maskBitmap) { android.graphics.Canvas(maskBitmap) }
    // The strokes go into this layer, so it is the mask the controller hands on.
    maskController.maskProvider = { maskBitmap }

    // The collector reads the canvas of the current mask layer, not the one from its first run.
    val currentCanvas by rememberUpdatedState(canvas)
    // Collects clear requests for as long as this composable is shown. CLEAR mode wipes every
    // pixel to transparent, the counter bump redraws, and the controller is told there is no mask.
    LaunchedEffect(Unit) {
        maskController.clearEvents.collect {
            currentCanvas.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            strokeCount++
            maskController.onMaskChanged(false)
        }
    }

    var drawModifier: Modifier = Modifier
    // Painting is enabled only after the picture has loaded successfully, so no strokes can land
    // on an empty or failed image.
    if (painterState is AsyncImagePainter.State.Success) {
        // Keyed on the mask bitmap, so the gesture handler restarts with the matching canvas when
        // the layer is rebuilt. The handler sits after the caller's padding, so its coordinates
        // match the inner Canvas and the bitmap pixels one to one.
        drawModifier =
            Modifier.pointerInput(maskBitmap) {
                detectDragGestures(
                    onDragStart = { offset -> cursor = offset },
                    onDragEnd = {
                        cursor = null
                        maskController.onMaskChanged(!isBitmapTransparent(maskBitmap))
                    },
                ) { change, _ ->
                    val previous = change.previousPosition
                    // Each drag event draws the segment from the previous pointer position to the
                    // current one. Round caps and joins make the segments read as one smooth
                    // stroke.
                    val current = change.position
                    paint.strokeWidth = currentBrushSize
                    canvas.drawLine(previous.x, previous.y, current.x, current.y, paint)
                    cursor = current
                    strokeCount++
                }
            }
    }

    Box(modifier.then(drawModifier)) {
        AppImage(painter, Modifier.fillMaxSize())
        Canvas(Modifier.fillMaxSize()) {
            // The canvas size is taken from the draw pass. Zero sizes are skipped because a bitmap
            // cannot be created with a zero side, and changing canvasSize recomposes and rebuilds
            // the mask layer.
            val newSize = IntSize(size.width.toInt(), size.height.toInt())
            if (newSize != canvasSize && newSize.width > 0 && newSize.height > 0) {
                canvasSize = newSize
            }
            // Read so every stroke redraws the layer
            val strokes = strokeCount
            if (strokes >= 0) {
                drawImage(maskBitmap.asImageBitmap(), alpha = brushAlpha)
            }
            cursor?.let {
                // A brush preview under the finger. Its radius is half the stroke width, so it
                // shows exactly how wide the next line will be.
                drawCircle(Color(brushColor), radius = brushSize / 2f, center = it, alpha = brushAlpha)
            }
        }
    }
}

/**
 * Top bar with back, undo, redo and save. The enabled states come from the current position in the
 * history list, and back asks before discarding changes.
 */
@Composable
fun EditorToolbar(
    title: String,
    navController: NavController,
    isEditing: Boolean,
    currentIndex: Int,
    historyCount: Int,
    hasHistory: Boolean,
    isChanged: Boolean,
    onUndo: () -> Unit,
    onRedo: () -> Unit,
    onSave: () -> Unit,
) {
    // With 3 history entries and index 0, undo and hasChanges are false and redo is true. With
    // index 2, undo is true and redo is false. An index of -1, for a path not in the history,
    // disables undo but leaves redo enabled.
    val canUndo = hasHistory && historyCount > 0 && currentIndex > 0
    val canRedo = hasHistory && historyCount > 0 && currentIndex < historyCount - 1
    val hasChanges = hasHistory && historyCount > 0 && currentIndex > 0 && currentIndex <= historyCount - 1

    // The dialog's confirm closes it and pops the editor, while dismiss only closes it.
    var showDiscardDialog by remember { mutableStateOf(false) }
    if (showDiscardDialog) {
        DiscardChangesDialog(
            onDismiss = { showDiscardDialog = false },
            onConfirm = {
                showDiscardDialog = false
                navController.popBackStack()
            },
        )
    }

    // The system back gesture follows the same rule as the arrow button. With unsaved changes it
    // asks first, otherwise it leaves at once.
    BackHandler {
        if ((isEditing && hasChanges) || (!isEditing && isChanged)) {
            showDiscardDialog = true
        } else {
            navController.popBackStack()
        }
    }

    Row(
        modifier =
            Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconActionButton(
            onClick = {
                if ((isEditing && hasChanges) || (!isEditing && isChanged)) {
                    showDiscardDialog = true
                } else {
                    navController.popBackStack()
                }
            },
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppColors.textPrimary)
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            IconActionButton({ onUndo() }, canUndo) {
                Icon(
                    Icons.AutoMirrored.Filled.Undo,
                    contentDescription = null,
                    tint = if (canUndo) AppColors.textPrimary else AppColors.textPrimary.copy(alpha = 0.5f),
                )
            }
            IconActionButton({ onRedo() }, canRedo) {
                Icon(
                    Icons.AutoMirrored.Filled.Redo,
                    contentDescription = null,
                    tint = if (canRedo) AppColors.textPrimary else AppColors.textPrimary.copy(alpha = 0.5f),
                )
            }
        }
        // The same condition both enables the save button and picks its full or half-alpha tint.
        val canSave = (isEditing && hasChanges) || (!isEditing && isChanged)
        IconActionButton({ onSave() }, canSave) {
            Icon(
                Icons.Filled.Check,
                contentDescription = null,
                tint =
                    if ((isEditing && hasChanges) || (!isEditing && isChanged)) {
                        AppColors.textPrimary
                    } else {
                        AppColors.textPrimary.copy(alpha = 0.5f)
                    },
            )
        }
    }
}

/**
 * Full-area loading view: a looping Lottie animation takes the free space, with the prompt text
 * centred under it.
 */
@Composable
fun GeneratingView(
    modifier: Modifier,
    text: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("motions/generating.json"))
        val progress = animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
        // Progress is passed as a lambda, so the animation frame is read while drawing rather than
        // recomposing this column on every frame.
        LottieAnimation(composition, { progress.progress }, Modifier.weight(1f))
        Text(
            text = text,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 16.dp),
            style =
                appTypography().body.copy(
                    color = AppColors.textPrimary.copy(alpha = 0.5f),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                ),
        )
    }
}

/**
 * The magic brush's controls: a reset button, the erase action, a brush-size slider and a
 * segmented choice between the eraser kinds. The mask state comes in as hasMask and the controller
 * only serves clear().
 */
@Composable
fun EraserToolPanel(
    isPremium: Boolean,
    maskController: MaskController,
    selectedTool: EraserTool,
    onChangeTool: (EraserTool) -> Unit,
    hasMask: Boolean,
    onAiErase: () -> Unit,
    onErase: () -> Unit,
    onSeekChanged: (Float) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Clears the mask through the controller. The painted layer then reports no mask,
            // which dims this button and the action button beside it.
            AppButton(
                Modifier
                    .height(36.dp)
                    .padding(start = 10.dp, end = 16.dp),
                PaddingValues(0.dp),
                RoundedCornerShape(100),
                Color.Transparent,
                AppColors.textPrimary.copy(alpha = 0.1f),
                hasMask,
                true,
                onClick = { maskController.clear() },
            ) {
                Icon(
                    Icons.Filled.Refresh,
                    contentDescription = null,
                    tint = if (hasMask) AppColors.textPrimary else AppColors.textPrimary.copy(alpha = 0.5f),
                )
            }
            Box(contentAlignment = Alignment.Center) {
                // The label and the callback both follow the selected eraser kind. The AI eraser
                // calls onAiErase, and any other kind calls onErase.
                AppButton(
                    Modifier
                        .height(36.dp)
                        .padding(start = 10.dp, end = 16.dp),
                    PaddingValues(top = 8.dp, end = 0.dp),
                    RoundedCornerShape(100),
                    if (hasMask) AppColors.textPrimary else AppColors.textPrimary.copy(alpha = 0.5f),
                    Color.Transparent,
                    hasMask,
                    true,
                    onClick = {
                        if (selectedTool == EraserTool.AI_ERASER) onAiErase() else onErase()
                    },
                ) {
                    Text(
                        if (selectedTool == EraserTool.AI_ERASER) {
                            stringResource(R.string.ai_editor_ai_eraser)
                        } else {
                            stringResource(R.string.ai_editor_eraser)
                        },
                    )
                }
                // A badge shown only when the isPremium parameter is false. Inside it,
                // PremiumManager.isPremium() decides between the crown image and the lock icon.
                if (!isPremium) {
                    Box(
                        modifier =
                            Modifier
                                .align(Alignment.TopEnd)
                                .size(24.dp)
                                .background(AppColors.surfaceVariant.copy(alpha = 0.5f), CircleShape)
                                .border(1.dp, AppColors.textPrimary, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (PremiumManager.isPremium()) {
                            AssetImage("images/ic_king.png", Modifier.size(18.dp))
                        } else {
                            FontIcon(icon = LockIcon, size = 16, tint = AppColors.textPrimary)
                        }
                    }
                }
            }
        }
        Row(
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.ai_editor_brush_size),
                style = appTypography().title.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
            )
            // The slider reports only when a drag ends, so the brush width changes once per
            // release.
            BrushSizeSlider(onValueChange = { onSeekChanged(it) })
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Builds a segmented control: the first entry rounds its start corners, the last its
            // end corners, and any entry in between keeps square corners.
            EraserTool.entries.mapIndexed { index, tool ->
                val isFirst = index == 0
                val isLast = index == EraserTool.entries.size - 1
                val shape =
                    RoundedCornerShape(
                        topStartPercent = if (isFirst) 100 else 0,
                        topEndPercent = if (isLast) 100 else 0,
                        bottomEndPercent = if (isLast) 100 else 0,
                        bottomStartPercent = if (isFirst) 100 else 0,
                    )
                val label =
                    if (tool == EraserTool.AI_ERASER) {
                        stringResource(R.string.ai_editor_ai_eraser)
                    } else {
                        stringResource(R.string.ai_editor_eraser)
                    }
                ToolButton(
                    modifier = Modifier.weight(1f),
                    isSelected = selectedTool == tool,
                    shape = shape,
                    text = label,
                    onClick = { onChangeTool(tool) },
                )
            }
        }
    }
}

/**
 * Preview frame of the given aspect ratio with the picture fitted inside at its own ratio. It is
 * zoomable, except in transparency mode, where a checkerboard shows behind it.
 */
@Composable
fun EditingImagePreview(
    painter: AsyncImagePainter,
    aspectRatio: Float,
    showTransparency: Boolean,
) {
    // The picture's own ratio is known only after a successful load, and until then a square is
    // assumed. E.g. a 1080 x 1920 picture gives 0.5625.
    val imageRatio =
        if (painter.state is AsyncImagePainter.State.Success) {
            painter.intrinsicSize.width / painter.intrinsicSize.height
        } else {
            1f
        }
    val zoomState = rememberZoomState()
    // The zoom is reset whenever the transparency mode toggles, so the picture returns to its
    // unzoomed fit.
    LaunchedEffect(showTransparency) {
        zoomState.reset()
    }
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .clip(RectangleShape)
                .then(if (showTransparency) Modifier else Modifier.zoomable(zoomState)),
        contentAlignment = Alignment.Center,
    ) {
        // Frames with a ratio of 1 or less fill the height and size the width from it, while wider
        // frames fill the width first. With ratio 1 this is a square as tall as the space allows.
        Box(
            modifier =
                Modifier
                    .padding(16.dp)
                    .then(if (aspectRatio > 1f) Modifier.fillMaxWidth() else Modifier.fillMaxHeight())
                    .aspectRatio(aspectRatio, aspectRatio <= 1f)
                    .background(
                        AppColors.surface,
                        if (showTransparency) RoundedCornerShape(8.dp) else RectangleShape,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            if (showTransparency) {
                CheckerboardBackground(Modifier.fillMaxSize())
            }
            AppImage(painter, Modifier.aspectRatio(imageRatio), "editing image", ContentScale.Fit)
        }
    }
}

/**
 * One ratio tile: a square box with a sample shape of the ratio, and the title below. Selection
 * shows a gradient border and a tinted overlay.
 */
@Composable
fun RatioItem(
    modifier: Modifier,
    isSelected: Boolean,
    item: AspectRatioWithTitle,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(10.dp)
    // An h of 0 marks the Original entry, which has no ratio to draw.
    val isOriginal = item.h == 0
    Box(modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val borderColors =
                if (isSelected) SelectedGradient else listOf(Color.Transparent, Color.Transparent)
            Box(
                modifier =
                    Modifier
                        .aspectRatio(1f)
                        .clip(shape)
                        .border(
                            (if (isSelected) 2.5 else 1.5).dp,
                            Brush.linearGradient(borderColors),
                            shape,
                        ).background(AppColors.surface, RectangleShape)
                        .clickable { onClick() }
                        .padding(14.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Original shows an icon in place of a shape because 0:0 cannot be turned into a
                // ratio.
                if (isOriginal) {
                    FontIcon(icon = FontIconType(63465, 0), size = 24, tint = AppColors.border)
                } else {
                    // Inside a 65 dp tile the square box minus 14 dp padding leaves 37 dp. A 16:9
                    // shape fits as about 37 x 20.8 dp and a 9:16 one as about 20.8 x 37 dp.
                    Box(
                        Modifier
                            .aspectRatio(item.w.toFloat() / item.h, true)
                            .border(1.dp, AppColors.border, RoundedCornerShape(4.dp))
                            .background(AppColors.textPrimary.copy(alpha = 0.1f), RoundedCornerShape(4.dp)),
                    )
                }
            }
            VerticalSpacer(8.dp)
            AutoSizeText(
                text = item.title,
                fontSize = 14.sp,
                maxLines = 1,
                style = appTypography().title.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium),
            )
        }
        if (isSelected) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(SelectedGradient.first().copy(alpha = 0.4f), shape)
                    .clip(shape),
            )
        }
    }
}

/**
 * Two-level picker: a row of platform buttons, then that platform's ratio tiles. The chosen ratio
 * is passed out through onSelect.
 */
@Composable
fun RatioPicker(onSelect: (AspectRatioWithTitle) -> Unit) {
    val context = LocalContext.current
    // Built once per composition lifetime. Titles repeat within a platform, such as two "Post"
    // entries, so selection is tracked by index, not by title.
    val platforms =
        remember {
            listOf(
                PlatformRatios(
                    "",
                    "Ratios",
                    listOf(
                        AspectRatioWithTitle("Original", 0, 0),
                        AspectRatioWithTitle("1:1", 1, 1),
                        AspectRatioWithTitle("9:16", 9, 16),
                        AspectRatioWithTitle("16:9", 16, 9),
                        AspectRatioWithTitle("4:5", 4, 5),
                        AspectRatioWithTitle("5:4", 5, 4),
                        AspectRatioWithTitle("4:3", 4, 3),
                        AspectRatioWithTitle("3:4", 3, 4),
                        AspectRatioWithTitle("3:2", 3, 2),
                        AspectRatioWithTitle("2:3", 2, 3),
                        AspectRatioWithTitle("4:1", 4, 1),
                    ),
                ),
                PlatformRatios(
                    "file:///android_asset/images/ic_insta.png",
                    "Instagram",
                    listOf(
                        AspectRatioWithTitle("Original", 0, 0),
                        AspectRatioWithTitle("Story", 9, 16),
                        AspectRatioWithTitle("Post", 1, 1),
                        AspectRatioWithTitle("Post", 4, 5),
                        AspectRatioWithTitle("Display", 1, 1),
                    ),
                ),
                PlatformRatios(
                    "file:///android_asset/images/ic_fb.png",
                    "Facebook",
                    listOf(
                        AspectRatioWithTitle("Original", 0, 0),
                        AspectRatioWithTitle("Story", 9, 16),
                        AspectRatioWithTitle("Post", 1, 1),
                        AspectRatioWithTitle("Post", 4, 5),
                        AspectRatioWithTitle("Cover", 16, 9),
                    ),
                ),
                PlatformRatios(
                    "file:///android_asset/images/ic_ytb.png",
                    "Youtube",
                    listOf(
                        AspectRatioWithTitle("Original", 0, 0),
                        AspectRatioWithTitle("Thumbnail", 16, 9),
                        AspectRatioWithTitle("Shorts", 9, 16),
                        AspectRatioWithTitle("Display", 1, 1),
                        AspectRatioWithTitle("Cover", 16, 9),
                    ),
                ),
                PlatformRatios(
                    "file:///android_asset/images/ic_linkedin.png",
                    "LinkedIn",
                    listOf(
                        AspectRatioWithTitle("Original", 0, 0),
                        AspectRatioWithTitle("Display", 1, 1),
                        AspectRatioWithTitle("Cover", 4, 1),
                        AspectRatioWithTitle("Post", 1, 1),
                        AspectRatioWithTitle("Post", 4, 5),
                        AspectRatioWithTitle("Story", 9, 16),
                    ),
                ),
                PlatformRatios(
                    "file:///android_asset/images/ic_tiktok.png",
                    "Tiktok",
                    listOf(
                        AspectRatioWithTitle("Original", 0, 0),
                        AspectRatioWithTitle("Video", 9, 16),
                        AspectRatioWithTitle("Video", 1, 1),
                        AspectRatioWithTitle("Display", 1, 1),
                    ),
                ),
            )
        }
    var selectedPlatform by rememberSaveable { mutableStateOf(0) }
    // Keyed on the platform index, so switching platform resets the ratio to index 0, which is
    // Original in every list.
    var selectedRatio by rememberSaveable(selectedPlatform) { mutableStateOf(0) }

    // Runs on first composition and on each change of either index. The caller thus gets Original
    // at once, and re-tapping the selected tile sends nothing new.
    LaunchedEffect(selectedPlatform, selectedRatio) {
        onSelect(platforms[selectedPlatform].ratios[selectedRatio])
    }

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            itemsIndexed(platforms) { index, platform ->
                ToolButton(
                    modifier = Modifier,
                    isSelected = index == selectedPlatform,
                    text = platform.name,
                    onClick = { selectedPlatform = index },
                )
            }
        }
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.border, RectangleShape),
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The tiles come from the currently selected platform, so this row is rebuilt whenever
            // the platform changes.
            itemsIndexed(platforms[selectedPlatform].ratios) { index, ratio ->
                RatioItem(
                    // A ratio tile is 65 dp wide (as the first commit's AiEditorItemLambda has it); its
                    // square box otherwise takes the row's whole height.
                    modifier = Modifier.width(65.dp),
                    isSelected = index == selectedRatio,
                    item = ratio,
                    onClick = { selectedRatio = index },
                )
            }
        }
    }
}

/**
 * One button per Resolution entry. For free users 2K and 4K show the crown label, and a tap
 * reports a resolution only when it differs from the current selection.
 */
@Composable
fun ResolutionPicker(
    selected: Resolution?,
    isPremium: Boolean,
    enabled: Boolean,
    onSelect: (Resolution) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.ai_editor_resolution),
            style = appTypography().title.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The 4K and 2K branches build the same button and differ only in which resolution
            // they match. A premium user sees the plain text label for every entry.
            Resolution.entries.map { resolution ->
                if (resolution == Resolution.R4K && !isPremium) {
                    ToolButton(
                        modifier = Modifier.weight(1f),
                        enabled = enabled,
                        isSelected = selected == resolution,
                        text = null,
                        onClick = { if (selected != resolution) onSelect(resolution) },
                    ) {
                        PremiumResolutionLabel(resolution)
                    }
                } else if (resolution == Resolution.R2K && !isPremium) {
                    ToolButton(
                        modifier = Modifier.weight(1f),
                        enabled = enabled,
                        isSelected = selected == resolution,
                        text = null,
                        onClick = { if (selected != resolution) onSelect(resolution) },
                    ) {
                        PremiumResolutionLabel(resolution)
                    }
                } else {
                    ToolButton(
                        modifier = Modifier.weight(1f),
                        enabled = enabled,
                        isSelected = selected == resolution,
                        text = resolution.label,
                        onClick = { if (selected != resolution) onSelect(resolution) },
                    )
                }
            }
        }
    }
}

/**
 * Shared selectable button. When text is given it is drawn and content is ignored, and content is
 * used only when text is null.
 */
@Composable
fun ToolButton(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    enabled: Boolean = true,
    isSelected: Boolean,
    shape: Shape = RoundedCornerShape(10.dp),
    text: String? = null,
    onClick: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    Box(
        modifier =
            modifier
                .background(if (isSelected) Primary.copy(alpha = 0.22f) else Color.Transparent, shape)
                .border(1.dp, if (isSelected) PrimaryStroke else AppColors.border, shape)
                .clip(shape)
                .clickable(enabled = enabled) { onClick() }
                .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        if (text != null) {
            Text(
                text = text,
                style = appTypography().label.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium),
            )
        } else {
            content()
        }
    }
}

/**
 * Slider whose track and thumb are drawn by hand. The built-in thumb is made transparent, and the
 * value goes out only when the drag finishes.
 */
@Composable
fun BrushSizeSlider(
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    onValueChange: (Float) -> Unit,
) {
    // Local, saveable position starting at the middle of the range. The caller is not told this
    // starting value until the user releases the slider.
    var sliderValue by rememberSaveable { mutableStateOf(0.5f) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Slider(
            value = sliderValue,
            onValueChange = { sliderValue = it },
            modifier =
                Modifier
                    .height(36.dp)
                    .drawBehind {
                        // The thumb's position along the width as a fraction of the range. E.g.
                        // 0.25 in 0..1 puts the circle a quarter of the way across.
                        val fraction =
                            (sliderValue - valueRange.start) / (valueRange.endInclusive - valueRange.start)
                        drawLine(
                            color = AppColors.textPrimary.copy(alpha = 0.3f),
                            start = Offset(0f, center.y),
                            end = Offset(size.width, center.y),
                            strokeWidth = 4.dp.toPx(),
                        )
                        drawCircle(
                            color = AppColors.textPrimary,
                            radius = 8.dp.toPx(),
                            center = Offset(size.width * fraction, center.y),
                        )
                    },
            valueRange = valueRange,
            onValueChangeFinished = { onValueChange(sliderValue) },
            colors = SliderDefaults.colors(thumbColor = Color.Transparent),
        )
    }
}

/**
 * Same layout and rules as ResolutionPicker: the crown label for free users on 2K and 4K, and a
 * report only when the pick changes.
 */
@Composable
fun SaveResolutionPicker(
    selected: Resolution?,
    isPremium: Boolean,
    enabled: Boolean,
    onSelect: (Resolution) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.ai_editor_resolution),
            style = appTypography().title.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Resolution.entries.map { resolution ->
                if (resolution == Resolution.R4K && !isPremium) {
                    ToolButton(
                        modifier = Modifier.weight(1f),
                        enabled = enabled,
                        isSelected = selected == resolution,
                        text = null,
                        onClick = { if (selected != resolution) onSelect(resolution) },
                    ) {
                        PremiumResolutionLabel(resolution)
                    }
                } else if (resolution == Resolution.R2K && !isPremium) {
                    ToolButton(
                        modifier = Modifier.weight(1f),
                        enabled = enabled,
                        isSelected = selected == resolution,
                        text = null,
                        onClick = { if (selected != resolution) onSelect(resolution) },
                    ) {
                        PremiumResolutionLabel(resolution)
                    }
                } else {
                    ToolButton(
                        modifier = Modifier.weight(1f),
                        enabled = enabled,
                        isSelected = selected == resolution,
                        text = resolution.label,
                        onClick = { if (selected != resolution) onSelect(resolution) },
                    )
                }
            }
        }
    }
}

// Label of a resolution that needs premium: name plus crown badge
@Composable
private fun PremiumResolutionLabel(resolution: Resolution) {
    // The same text style as ToolButton's plain label, with a 14 dp crown after the name.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = resolution.label,
            style = appTypography().label.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium),
        )
        AssetImage("images/ic_king.png", Modifier.size(14.dp))
    }
}

/** Upscale factor from [fromSize] to this resolution, capped at 8x. */
fun Resolution.scaleFactor(fromSize: Size): Float {
    // A square source counts as portrait, e.g. 500 x 500 at ordinal 0 targets 720 x 1280 and gets
    // max(1.44, 2.56) = 2.56.
    val isLandscape = fromSize.width > fromSize.height
    val (targetWidth, targetHeight) =
        when (ordinal) {
            // The target boxes by ordinal are 1280 x 720, 2048 x 1080 and 3840 x 2160, turned to
            // match the source's orientation. Any ordinal past 2 throws.
            0 -> if (isLandscape) 1280f to 720f else 720f to 1280f
            1 -> if (isLandscape) 2048f to 1080f else 1080f to 2048f
            2 -> if (isLandscape) 3840f to 2160f else 2160f to 3840f
            else -> throw NoWhenBranchMatchedException()
        }
    // max makes both sides reach at least the target, so the factor can shrink a large picture.
    // E.g. 1000 x 500 at ordinal 1 gives max(2.048, 2.16) = 2.16, 4000 x 3000 at ordinal 0 gives
    // 0.32, and 400 x 300 at ordinal 2 gives 9.6, capped to 8.
    return min(max(targetWidth / fromSize.width, targetHeight / fromSize.height), 8f)
}

/** Samples every 10th pixel in both directions; true when none of them is visible. */
fun isBitmapTransparent(bitmap: Bitmap): Boolean {
    // Returns at the first sampled pixel with non-zero alpha. A 1080 x 1920 layer needs at most
    // 108 x 192 = 20736 reads, and a zero-sized bitmap counts as transparent.
    val width = bitmap.width
    val height = bitmap.height
    // A 10 px grid still catches the editor's strokes. The brush is at least 20 px wide, so even a
    // round dot has a 10 px radius, which always covers some sampled point.
    for (x in 0 until width step 10) {
        for (y in 0 until height step 10) {
            if (android.graphics.Color.alpha(bitmap.getPixel(x, y)) != 0) {
                return false
            }
        }
    }
    return true
}

/**
 * [navigateToSubscription] under the name the usage-limit actions call it by: [source] says which
 * limit was reached ("LIMIT_AI_FILL", "LIMIT_UPSCALE", ...).
 */
fun openLimitScreen(
    navController: NavController,
    source: String,
) = navigateToSubscription(navController, source)

/** [isBitmapTransparent] under the name the mask export (ImageExportController) calls it by. */
fun isTransparent(bitmap: Bitmap): Boolean = isBitmapTransparent(bitmap)

/**
 * The editor's busy spinner over [modifier] in [color]. Its restart lambda (ItemComposableLambda,
 * Java) calls it as LoadingIndicator(Modifier, long), hence the name kept unmangled.
 */
@Composable
@JvmName("LoadingIndicator")
fun LoadingIndicator(modifier: Modifier, color: Color) {
    // Material's circular indicator, spinning indefinitely in the given colour and size.
    androidx.compose.material.CircularProgressIndicator(modifier = modifier, color = color)
}
