package co.garrebex.base.ui.features.result.face_swap

import app.ui.galberio.AbstractEncoder
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.result.arg.ResultViewArg
import art.generate.GenerateResult
import co.garrebex.base.R
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.art_generate.ArtSubmitGenerate
import co.garrebex.base.ui.features.art_generate.InitResult
import co.garrebex.base.ui.features.camera.CameraSheet
import co.garrebex.base.ui.features.face_swap.builder.AddFaceUri
import co.garrebex.base.ui.features.face_swap.builder.BottomSheetContent
import co.garrebex.base.ui.features.face_swap.builder.faceId
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.features.result.download.SaveBitmapAsPng
import co.garrebex.base.ui.features.result.feedback.FeedbackViewModel
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.base.ui.global.AdUnlockedViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import app.art.ui.BottomSheet
import dialogs.AdLimitDialog
import dialogs.MessageDialog
import kotlinx.coroutines.launch
import options.ResultOption
import picker.rememberImagePicker
import task.GenerateTask
import theme.AppColors
import theme.appTypography
import analytics.AnalyticsManager

/**
 * The face-swap result (`face_swap_result_screen`): the generated pictures in a pager, the faces
 * of the template with the user's faces to map onto them, regenerate, save, download and edit.
 * With [ResultViewArg.continueGenerate] the generation starts here; otherwise [params] holds a
 * finished picture.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GalbeRioResultScreen(
    navController: NavController,
    params: ResultViewArg,
    appPremiumViewModel: AppPremiumViewModel = hiltViewModel(),
    galbeRioResultViewModel: GalbeRioResultViewModel = hiltViewModel(),
    savedViewModel: SavedViewModel = hiltViewModel(),
    feedbackViewModel: FeedbackViewModel = hiltViewModel(),
    artGenerateViewModel: ArtGenerateViewModel = hiltViewModel(),
    downloadViewModel: DownloadViewModel = hiltViewModel(),
    adUnlockedViewModel: AdUnlockedViewModel = hiltViewModel(),
    subscriptionViewModel: SubscriptionViewModel = hiltViewModel(),
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val resultState by galbeRioResultViewModel.uiState.collectAsState()
    val premiumState by appPremiumViewModel.uiState.collectAsState()
    val isPremium = premiumState.isPremium
    val isRemoveAds = premiumState.isRemoveAds
    val savedState = savedViewModel.uiState.collectAsState()
    val artState by artGenerateViewModel.uiState.collectAsState()
    val artItems = artState.generateResults
    val isBusy = artItems.any { it.loading }

    val showNoFaceDialog = remember { mutableStateOf(false) }
    val showNoAdsDialog = remember { mutableStateOf(false) }
    val showAdLimitDialog = remember { mutableStateOf(false) }
    val showExitDialog = remember { mutableStateOf(false) }
    val isDownloading = remember { mutableStateOf(false) }
    val selectedOption = remember { mutableStateOf<ResultOption?>(null) }

    // The template's faces are found once; the first picture is either made here or given.
    LaunchedEffect(params) {
        galbeRioResultViewModel.handleAction(InitData(params.artPromptDTO))
        if (params.continueGenerate) {
            artGenerateViewModel.onEvent(
                ArtSubmitGenerate(
                    prompt = params.artPromptDTO,
                    isUserPremium = isPremium,
                    showAd = false,
                    onAdFailed = {},
                    onDone = {},
                )
            )
        } else {
            artGenerateViewModel.onEvent(
                InitResult(GenerateResult(params.artPromptDTO, params.imagePath, loading = false, bookmarkId = params.bookmarkId))
            )
        }
    }

    val pagerState = rememberPagerState { artItems.size.coerceAtLeast(1) }
    // A new picture is shown as soon as it is added.
    LaunchedEffect(artItems.size) {
        if (artItems.isNotEmpty()) pagerState.animateScrollToPage(artItems.lastIndex)
    }
    val currentPage = pagerState.currentPage
    val selectedItem = artItems.getOrNull(currentPage)

    // One loaded picture per result, in list order, so tasks[page] belongs to artItems[page].
    val tasks = ArrayList(artItems.map { item ->
        val itemState = rememberUpdatedState(item)
        GenerateTask(itemState, rememberAsyncImagePainter(item.resultUrl))
    })
    val targetUrl = selectedItem?.promptDTO?.targetGalbeRioImageUrl ?: params.artPromptDTO.targetGalbeRioImageUrl.orEmpty()
    val targetResult = remember(targetUrl) { derivedStateOf { GenerateResult(params.artPromptDTO, targetUrl, loading = false) } }
    val targetTask = GenerateTask(targetResult, rememberAsyncImagePainter(targetUrl))

    // The template face whose user face is being chosen; the first one until the user picks.
    val selectedFaceId = rememberSaveable { mutableStateOf(0L) }
    LaunchedEffect(resultState.facesMapping) {
        if (resultState.facesMapping.none { it.faceId == selectedFaceId.value }) {
            selectedFaceId.value = resultState.facesMapping.firstOrNull()?.faceId ?: 0L
        }
    }

    val feedbackSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val sourceSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val cameraSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val downloadSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    Scaffold(backgroundColor = AppColors.background) { padding ->
        GalbeRioResultContent(
            paddingValues = padding,
            savedState = savedState,
            request = params,
            isPro = isPremium,
            resultImage = selectedItem,
            resultTasks = tasks,
            sourceImages = artItems,
            navigator = navController,
            savedViewModel = savedViewModel,
            selectedIndex = currentPage,
            scope = scope,
            pagerState = pagerState,
            artPrompt = resultState.promptDTO,
            currentTask = targetTask,
            previewSheetState = feedbackSheetState,
            previewIndex = remember { mutableStateOf(currentPage) },
            faceCategories = resultState.facesMapping,
            selectedCategoryId = selectedFaceId,
            uploadSheetState = sourceSheetState,
            faceItems = resultState.userFaces,
            galbeRioResultViewModel = galbeRioResultViewModel,
            isDownloading = isDownloading,
            showExitDialog = showExitDialog,
            isEditable = isRemoveAds,
            optionSheetState = downloadSheetState,
            selectedOption = selectedOption,
            artGenerateViewModel = artGenerateViewModel,
            canGenerate = !isBusy,
            showPremiumDialog = showNoFaceDialog,
            showLimitDialog = showNoAdsDialog,
            showErrorDialog = showAdLimitDialog,
        )
    }

    // Adding a face: from the gallery, or from the camera after its content check.
    val pickImage = rememberImagePicker { uri: Uri? ->
        if (uri != null) galbeRioResultViewModel.handleAction(AddFaceUri(uri) {})
    }
    BottomSheetContent(
        sheetState = sourceSheetState,
        isPremium = isPremium,
        onGalleryClick = {
            scope.launch { sourceSheetState.hide() }
            pickImage()
        },
        onCameraClick = {
            scope.launch {
                sourceSheetState.hide()
                cameraSheetState.show()
            }
        },
    )
    CameraSheet(cameraSheetState, onImageCaptured = { uri ->
        if (uri != null) galbeRioResultViewModel.handleAction(AddFaceUri(uri) {})
    })

    // Downloading the shown picture in the chosen quality; WHD is for premium users.
    BottomSheet(sheetState = downloadSheetState) {
        Column(Modifier.navigationBarsPadding().fillMaxWidth().padding(16.dp)) {
            ResultOption.entries.forEach { option ->
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        scope.launch { downloadSheetState.hide() }
                        if (option == ResultOption.WHD && !isPremium) {
                            AbstractEncoder.navigateToSubscription(navController, "PREMIUM_RESOLUTION")
                            return@TextButton
                        }
                        val painter = tasks.getOrNull(currentPage)?.painter
                        val loaded = painter?.state as? AsyncImagePainter.State.Success ?: return@TextButton
                        isDownloading.value = true
                        downloadViewModel.handleSaveEvent(
                            SaveBitmapAsPng(
                                bitmap = loaded.result.drawable.toBitmap(),
                                displayName = "${context.packageName}-art-${System.currentTimeMillis()}",
                                isUserPremium = isPremium,
                                saveType = option,
                                onDone = { isDownloading.value = false },
                            )
                        )
                    },
                ) {
                    Text(
                        stringResource(R.string.result_download_as, option.name),
                        style = appTypography().body.copy(color = if (option == selectedOption.value) AppColors.accent else AppColors.textPrimary),
                    )
                }
            }
        }
    }

    if (showNoFaceDialog.value) {
        MessageDialog(
            title = stringResource(R.string.face_swap_notice_title),
            message = stringResource(R.string.face_swap_select_face_message),
            onDismiss = { showNoFaceDialog.value = false },
        )
    }
    if (showExitDialog.value) {
        AlertDialog(
            onDismissRequest = { showExitDialog.value = false },
            backgroundColor = AppColors.surface,
            text = { Text(stringResource(R.string.result_leave_confirm), style = appTypography().body) },
            confirmButton = {
                TextButton(onClick = {
                    showExitDialog.value = false
                    navController.popBackStack()
                }) { Text(stringResource(R.string.label_leave), color = AppColors.accent) }
            },
            dismissButton = {
                TextButton(onClick = { showExitDialog.value = false }) { Text(stringResource(R.string.label_stay), color = AppColors.primary) }
            },
        )
    }
    // No ad could be shown: go on without it, or upgrade.
    if (showNoAdsDialog.value) {
        LaunchedEffect(Unit) { AnalyticsManager.trackScreen("POPUP_NOAD", "POPUP_NOAD") }
        AdLimitDialog(
            onDismiss = { showNoAdsDialog.value = false },
            onConfirm = {
                showNoAdsDialog.value = false
                AbstractEncoder.navigateToSubscription(navController, "NO_AD")
            },
            onWatchAd = {
                showNoAdsDialog.value = false
                // Tries the ad again.
                galbeRioResultViewModel.submitGenerate(params, isPremium, isRemoveAds, artGenerateViewModel, showNoAdsDialog)
            },
        )
    }
    if (showAdLimitDialog.value) {
        LaunchedEffect(Unit) { AnalyticsManager.trackScreen("POPUP_TIRED", "AdLimitDialog") }
        AdLimitDialog(
            onDismiss = { showAdLimitDialog.value = false },
            onConfirm = {
                showAdLimitDialog.value = false
                AbstractEncoder.navigateToSubscription(navController, "AD_LIMIT")
            },
            onWatchAd = {
                showAdLimitDialog.value = false
                galbeRioResultViewModel.submitGenerate(params, isPremium, isRemoveAds, artGenerateViewModel, showNoAdsDialog)
            },
        )
    }
}

