/*
 * Builds the face-swap builder screen, which detects the faces in a template image, lets the user
 * supply a face from the gallery or camera, and routes generation to a result, generating or
 * subscription screen. GalbeRioBuilderScreen collects state from the builder and premium view
 * models and picks a thumbnail. It asks the builder view model to detect template faces in that
 * thumbnail, then renders ScreenContent and two bottom sheets. A picked or captured image is
 * uploaded through uploadUserFace, and the returned DTO goes to onGenerateClick. For non-premium
 * users, onGenerateClick checks a remote-config usage limit and an ad gate before calling
 * navigateToResult. The remaining composables are shared pieces: a face source sheet,
 * auto-scrolling face rows and a thumbnail-to-full-image cross-fade.
 */
@file:JvmName("GalbeRioBuilderKt")

package co.garrebex.base.ui.features.face_swap.builder

import co.garrebex.base.R
import analytics.AnalyticsManager
import android.net.Uri
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.galberio.UserFace
import co.garrebex.base.ui.features.camera.CameraSheet
import co.garrebex.base.ui.features.subscription.SubscriptionScreenArg
import co.garrebex.base.ui.global.AppPremiumViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import components.AppAsyncImage
import components.AppModalBottomSheet
import app.startup.AiEditorGate
import core.appJson
import app.camera.CrashReporter
import dialogs.AdLimitDialog
import dialogs.MessageDialog
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import logging.Logger
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel
import picker.rememberImagePicker
import app.remoteconfig.RemoteConfigValues
import app.result.arg.ResultViewArg
import scaffold.AppScaffold
import theme.AppColors
import app.analytics2.AnalyticsHelper
import startup.UsageCounters

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GalbeRioBuilderScreen(
  navController: NavController,
  style: GalbeRioBuilderArg,
    appPremiumViewModel: AppPremiumViewModel = koinViewModel(),
    builderViewModel: GalbeRioBuilderViewModel = koinViewModel()
) {
    val galbeRioStyle = style.galbeRioStyle

    // Shared state
    val scope = rememberCoroutineScope()
    // Each emission of the view model state recomposes the screen, so every value read from
    // builderState below reflects the latest state.
    val builderState by builderViewModel.state.collectAsState()
    val userFaces = builderState.userFaces
    val subState by appPremiumViewModel.state.collectAsState()
    val isPremium = subState.isPremium
    val isFreeTrial = subState.isFreeTrial
    val artPromptDto = builderState.promptDto
    val isAlreadyShowAd = builderState.isAlreadyShowAd
    val faceMappings = builderState.faceMappings

    // The flag lives in remember, not rememberSaveable, so it is lost on configuration change. The
    // effect runs on first composition and again whenever faceCount changes, and each time the
    // count is 0 it raises the dialog, whose confirm button leaves the screen.
    val showFaceWarning = remember { mutableStateOf(false) }
    LaunchedEffect(artPromptDto.faceCount) {
        if (artPromptDto.faceCount == 0) {
            showFaceWarning.value = true
        }
    }
    if (showFaceWarning.value) {
        MessageDialog(
            title = stringResource(R.string.face_swap_notice_title),
            message = stringResource(R.string.face_swap_no_face_message),
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false),
            onConfirm = {
                showFaceWarning.value = false
                navController.popBackStack()
            }
        )
    }

    // Kept in rememberSaveable so the selected template face id (initially 0L) survives
    // configuration changes; it is handed to ScreenContent together with faceMappings.
    val selectedFace = rememberSaveable { mutableStateOf(0L) }
    // skipHalfExpanded makes both sheets move only between Hidden and Expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val cameraSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // The template image wins unless it is missing or empty, then the style image is used
    val currentThumbnail =
        style.promptTemplate?.templateImage.takeUnless { it.isNullOrEmpty() } ?: galbeRioStyle?.imageUrl ?: ""
    // Keyed on Unit, so detection runs once per entry into composition with the thumbnail computed
    // at that time. For example, a template image of "" falls back to the style imageUrl, and if
    // both are missing an empty string is passed.
    LaunchedEffect(Unit) {
        builderViewModel.detectTemplateFaces(currentThumbnail)
    }

    val showAdLimitDialog = remember { mutableStateOf(false) }
    // The LaunchedEffect sits inside the if, so the screen event is tracked each time the dialog
    // enters composition after its flag turns true, not once per screen.
    if(showAdLimitDialog.value) {
        LaunchedEffect(Unit) {
            AnalyticsManager.trackScreen("POPUP_TIRED", "AdLimitDialog")
        }
        AdLimitDialog(
            onDismiss = { showAdLimitDialog.value = false },
            onConfirm = {
                showAdLimitDialog.value = false
                navController.popBackStack()
            },
            onWatchAd = {
                showAdLimitDialog.value = false
                navigateToResult(navController, style, artPromptDto)
            }
        )
    }

    val targetGalbeRioImageUrl = artPromptDto.targetGalbeRioImageUrl
    // Needs both a non-empty target image URL and at least one mapping with a user face URL. For
    // example, empty faceMappings gives false even when the target URL is set.
    val hasSelectedFace =
        !targetGalbeRioImageUrl.isNullOrEmpty() && faceMappings.any { !it.userFaceUrl.isNullOrEmpty() }

    AppScaffold(
        uiState = builderViewModel.loadingState.collectAsState().value,
        topBar = { BuilderTopBar(navController, isPremium) },
    ) {
        ScreenContent(
            hasSelectedFace,
            style,
            isPremium,
            navController,
            builderViewModel,
            isAlreadyShowAd,
            currentThumbnail,
            faceMappings,
            selectedFace,
            scope,
            sheetState,
            userFaces,
            showAdLimitDialog,
            isFreeTrial
        )
    }

    // A null uri means nothing was picked and is ignored. Otherwise the upload suspends inside the
    // screen scope, and only after it returns does onGenerateClick run with the resulting DTO.
    val launchImagePicker = rememberImagePicker(
        onImagePicked = { uri: Uri? ->
            if (uri != null) {
                scope.launch {
                    val dto = builderViewModel.uploadUserFace(uri)
                    onGenerateClick(
                        style, isPremium, navController, isAlreadyShowAd, builderViewModel, showAdLimitDialog, dto
                    )
                }
            }
        }
    )
    // The sheet hide is launched asynchronously, so the picker opens without waiting for the sheet
    // animation to finish.
    val onGalleryClick: () -> Unit = {
        scope.launch { sheetState.hide() }
        launchImagePicker()
    }
    val onCameraClick: () -> Unit = {
        scope.launch {
            sheetState.hide()
            cameraSheetState.show()
        }
    }
    // Composed after the scaffold, so both sheets are drawn above the screen content.
    BottomSheetContent(sheetState, isPremium, onGalleryClick, onCameraClick)
    CameraSheet(
        sheetState = cameraSheetState,
        onImageCaptured = { uri: Uri? ->
            if (uri != null) {
                scope.launch {
                    val dto = builderViewModel.uploadUserFace(uri)
                    onGenerateClick(
                        style, isPremium, navController, isAlreadyShowAd, builderViewModel, showAdLimitDialog, dto
                    )
                }
            }
        }
    )
}

/**
 * Callers pass isPremium as isGenerate. When it is true, no limit or ad check is made. A non-null
 * artPromptDto navigates at once; a null one goes through SubmitAction, which navigates with the
 * DTO given to its callback. The analytics call always passes false as its third argument.
 */
fun onGenerateClick(
    style: GalbeRioBuilderArg, isGenerate: Boolean, navController: NavController, isAlreadyShowAd: Boolean, builderViewModel: GalbeRioBuilderViewModel, showAdLimitDialog: MutableState<Boolean>,
    artPromptDto: ArtPromptDTO?
) {
    AnalyticsHelper.trackGenerateGalberio(style.galbeRioStyle?.id, style.category, false)
    if (isGenerate) {
        if (artPromptDto != null) {
            navigateToResult(navController, style, artPromptDto)
        } else {
            builderViewModel.handleAction(
                BuilderAction.SubmitAction { dto -> navigateToResult(navController, style, dto) }
            )
        }
    } else {
        val config = RemoteConfigValues.getFirebaseRemoteConfig()
        // The remote value is read as a Long and narrowed to Int. For example, with a limit of 3,
        // counts 0 to 2 may generate and a count of 3 opens the subscription screen.
        val usageLimit = config.getLong("face_swap_usage_limit").toInt()
        // A limit of 0 means unlimited usage. The free swaps are counted by ArtGenerateService
        // (UsageCounters.galbeRioCount); AiEditorGate.usageCount, read here before, nothing raised.
        if (usageLimit == 0 || UsageCounters.galbeRioCount < usageLimit) {
            // When the gate is eligible and no ad has been shown yet, the ad dialog opens and the
            // builder state is reset instead of generating. Otherwise the flow matches the premium
            // path.
            if (AiEditorGate.isEligible() && !isAlreadyShowAd) {
                showAdLimitDialog.value = true
                builderViewModel.handleAction(BuilderAction.ResetAction)
            } else {
                if (artPromptDto != null) {
                    navigateToResult(navController, style, artPromptDto)
                } else {
                    builderViewModel.handleAction(
                        BuilderAction.SubmitAction { dto -> navigateToResult(navController, style, dto) }
                    )
                }
            }
        } else {
            // This branch is reached only when the limit is non-zero and already met, so the
            // buttonClicked condition evaluates to USAGE_LIMIT here.
            val action = SubscriptionScreenArg(
                contentType = "FACE_SWAP_BUILDER",
                buttonClicked = if (usageLimit == 0 || UsageCounters.galbeRioCount < usageLimit) "GENERATE" else "USAGE_LIMIT"
            )
            // The argument is serialized to JSON and then URI-encoded, so characters such as & or
            // ? in the JSON cannot break the route's query parameter.
            val encodedArgs = Uri.encode(appJson.encodeToString(action))
            val route = "subscription_screen?parametersArg=$encodedArgs"
            Logger.tag("DataPassNavigation")
            CrashReporter.record()
            navController.navigate(route)
        }
    }
}

/**
 * The remote flag generate_on_result chooses the destination. When it is true, the result screen
 * receives the DTO wrapped with continueGenerate set and an empty imagePath. When it is false, the
 * generating screen receives the bare DTO.
 */
fun navigateToResult(navController: NavController, style: GalbeRioBuilderArg, artPromptDto: ArtPromptDTO) {
    if (RemoteConfigValues.getFirebaseRemoteConfig().getBoolean("generate_on_result")) {
        val resultArg = ResultViewArg(
            artPromptDTO = artPromptDto,
            imagePath = "",
            continueGenerate = true,
            templateId = style.galbeRioStyle?.id,
            category = style.category,
        )
        val encodedArgs = Uri.encode(appJson.encodeToString(resultArg))
        val route = "face_swap_result_screen?parametersArg=$encodedArgs"
        Logger.tag("DataPassNavigation")
        CrashReporter.record()
        navController.navigate(route)
    } else {
        val encodedArgs = Uri.encode(appJson.encodeToString(artPromptDto))
        val route = "art_generating_screen?parametersArg=$encodedArgs"
        Logger.tag("DataPassNavigation")
        CrashReporter.record()
        navController.navigate(route)
    }
}

/**
 * Gestures are disabled, so the sheet closes only through the handle's close action, a tap
 * outside, or the callers' own hide calls. The local scope exists only to run hide from the
 * handle.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetContent(
    sheetState: ModalBottomSheetState,
    isPremium: Boolean,
    onGalleryClick: () -> Unit,
    onCameraClick: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    AppModalBottomSheet(
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetBackgroundColor = AppColors.sheetBackground,
        sheetContentColor = AppColors.sheetBackground,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        showDragHandle = false,
        dismissOnClickOutside = true,
        sheetContent = {
            SheetHandle(onClose = { scope.launch { sheetState.hide() } })
        },
        content = {
            FaceSourceOptions(isPremium, onCameraClick, onGalleryClick)
        }
    )
}


/**
 * Faces are matched by comparing userFaceUrl to selectedFaceId, so the id here is a URL string,
 * not a numeric id.
 */
@Composable
fun UserFacesRow(modifier: Modifier, userFaces: List<UserFace>, selectedFaceId: String?, onSelected: (UserFace) -> Unit) {
    val listState = rememberLazyListState()
    // Keep the selected face in view
    LaunchedEffect(selectedFaceId) {
        // A null or unknown id gives index -1, and the row is then left where it is. Because the
        // effect is keyed only on selectedFaceId, a change to the list alone does not scroll.
        val index = userFaces.indexOfFirst { it.userFaceUrl == selectedFaceId }
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
    }
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(userFaces) { face ->
            UserFaceItem(face = face, isSelected = face.userFaceUrl == selectedFaceId, onClick = { onSelected(face) })
        }
    }
}

/**
 * Both images are stacked in the same box, and their alphas decide which one shows.
 */
@Composable
fun ImageComparison(
    modifier: Modifier,
    thumbnailUrl: String,
    fullImageUrl: String,
    contentScale: ContentScale = ContentScale.Fit
) {
    val isFullImageLoaded = remember { mutableStateOf(false) }
    val isFullImageFailed = remember { mutableStateOf(false) }
    // The thumbnail is shown until the full image has loaded, then they cross-fade
    val thumbnailAlpha by animateFloatAsState(
        targetValue = if (!isFullImageLoaded.value && !isFullImageFailed.value) 1f else 0f,
        animationSpec = tween(500, easing = LinearEasing)
    )
    val fullImageAlpha by animateFloatAsState(
        targetValue = if (isFullImageLoaded.value && !isFullImageFailed.value) 1f else 0f,
        animationSpec = tween(500, easing = LinearEasing)
    )
    Box(modifier) {
        AppAsyncImage(
            ImageRequest.Builder(LocalContext.current)
                .data(thumbnailUrl)
                .crossfade(false)
                .build(),
            Modifier.matchParentSize().alpha(thumbnailAlpha),
            "Thumbnail",
            contentScale
        )
        // onStart clears only the failed flag; the loaded flag, once set by a success, stays true
        // for the life of this composable.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(fullImageUrl)
                .listener(
                    onStart = { isFullImageFailed.value = false },
                    onError = { _, _ -> isFullImageFailed.value = true },
                    onSuccess = { _, _ -> isFullImageLoaded.value = true }
                )
                .build(),
            contentDescription = "Full Image",
            modifier = Modifier.matchParentSize().alpha(fullImageAlpha),
            contentScale = contentScale
        )
    }
}

/**
 * Faces are matched on the Long faceId. The LazyRow content comes from GalbeRioRowContent, and a 1
 * dp divider is drawn below the row.
 */
@Composable
fun TemplateFacesRow(
    modifier: Modifier,
    templateFaces: List<FaceMapping>,
    selectedFaceId: Long,
    onSelected: (Int, FaceMapping) -> Unit
) {
    val listState = rememberLazyListState()
    // Keep the selected face in view
    LaunchedEffect(selectedFaceId) {
        // An id not found among the template faces gives index -1 and no scroll, as in
        // UserFacesRow.
        val index = templateFaces.indexOfFirst { it.faceId == selectedFaceId }
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
    }
    Column(modifier) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = GalbeRioRowContent(templateFaces, selectedFaceId, onSelected)
        )
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.divider)
        )
    }
}
