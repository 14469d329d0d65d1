/*
 * Builds the face swap result screen from state that the caller owns and passes in. A square pager
 * and a thumbnail strip show the results, and below them sit an edit button and a face picker made
 * of category tabs, an upload circle and a face list. A top bar lies over the scrolling area,
 * while a bottom panel holds the option items and the generate button. User actions change only
 * the MutableStates and sheet states that were passed in, or they call the view models, the
 * navigator and the action helpers. The dialogs and sheets those states control are shown
 * elsewhere, except the loading dialog, which appears while saving is in progress.
 */
package co.garrebex.base.ui.features.result.face_swap

import co.garrebex.base.R
import app.art.ui.CallbackAction
import app.art.ui.UiActionDispatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.face_swap.builder.FaceCategory
import co.garrebex.base.ui.features.face_swap.builder.FaceCategoryTabs
import co.garrebex.base.ui.features.face_swap.builder.FaceList
import co.garrebex.base.ui.features.home.saved.SavedState
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import components.EditButton
import components.GenerateButton
import components.GenerateButtonContent
import components.ResultHeader
import components.ResultOptionItem
import components.ResultPage
import components.ResultThumbnail
import components.ResultTopBar
import components.VerticalSpacer
import dialog.LoadingDialog
import icons.AppIcons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.ResultImage
import navigation.Navigator
import options.ResultOption
import request.FaceSwapRequest
import task.GenerateTask
import theme.AppColors
import theme.appTypography

/**
 * Must be called from a composition. The scope parameter launches the suspend calls for sheets and
 * pager scrolling, because click lambdas are not coroutines. selectedIndex is read as given and is
 * never changed here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun GalbeRioResultContent(
    paddingValues: PaddingValues,
    savedState: State<SavedState>,
    request: FaceSwapRequest,
    isPro: Boolean,
    resultImage: ResultImage?,
    resultTasks: ArrayList<GenerateTask>,
    sourceImages: List<ResultImage>,
    navigator: Navigator,
    savedViewModel: SavedViewModel,
    selectedIndex: Int,
    scope: CoroutineScope,
    pagerState: PagerState,
    artPrompt: ArtPromptDTO,
    currentTask: GenerateTask,
    previewSheetState: ModalBottomSheetState,
    previewIndex: MutableState<Int>,
    faceCategories: List<FaceCategory>,
    selectedCategoryId: MutableState<Long>,
    uploadSheetState: ModalBottomSheetState,
    faceItems: List<Any>,
    galbeRioResultViewModel: GalbeRioResultViewModel,
    isDownloading: MutableState<Boolean>,
    showExitDialog: MutableState<Boolean>,
    isEditable: Boolean,
    optionSheetState: ModalBottomSheetState,
    selectedOption: MutableState<ResultOption?>,
    artGenerateViewModel: ArtGenerateViewModel,
    canGenerate: Boolean,
    showPremiumDialog: MutableState<Boolean>,
    showLimitDialog: MutableState<Boolean>,
    showErrorDialog: MutableState<Boolean>
) {
    val isKeyboardOpen = remember { mutableStateOf(false) }
    // Because remember has no key, the field is seeded once from the request's prompt and keeps
    // that value when the request changes in later recompositions.
    val promptValue = remember { mutableStateOf(TextFieldValue(request.artPrompt.prompt)) }
    val scrollState = rememberScrollState()

    // Keep the bottom of the form visible while the keyboard is open
    LaunchedEffect(isKeyboardOpen.value) {
        // The effect restarts each time the flag changes, but only the change to true scrolls, so
        // a closing keyboard leaves the scroll position where it is.
        if (isKeyboardOpen.value) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    // imePadding shrinks the whole column above the keyboard. The weighted box below then takes
    // whatever height is left, so the bottom action panel stays pinned and visible.
    Column(
        modifier = Modifier
            .imePadding()
            .fillMaxSize()
    ) {
        ResultHeader(null, isPro)
        // The scrolling content and the top bar share this box. The top bar is declared after the
        // content, so it is drawn over the top of the scrolled content.
        Box(modifier = Modifier.weight(1f)) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.background),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The pager area is square and sized from the available width.
                    Box(
                        modifier = Modifier
                            .aspectRatio(1f)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The number of pages comes from the pagerState supplied by the caller,
                        // not from sourceImages. Each page index is passed straight to ResultPage.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxSize()
                        ) { page ->
                            ResultPage(
                                page,
                                sourceImages,
                                artPrompt,
                                resultTasks,
                                currentTask,
                                isPro,
                                navigator,
                                scope,
                                previewSheetState
                            )
                        }
                    }
                    LazyRow(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // Tapping thumbnail 2 sets previewIndex to 2 and animates the pager to
                        // page 2. The highlight compares against selectedIndex, so it moves only
                        // after the caller passes in a new selectedIndex.
                        itemsIndexed(sourceImages) { index, image ->
                            ResultThumbnail(
                                image = image,
                                isSelected = index == selectedIndex,
                                onClick = {
                                    previewIndex.value = index
                                    scope.launch { pagerState.animateScrollToPage(index) }
                                }
                            )
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.background)
                        .padding(16.dp)
                ) {
                    // The button is enabled only when selectedIndex is within sourceImages and
                    // that image has a non-empty url. With 3 images and selectedIndex 3 it is
                    // disabled. The click handler indexes without its own check and relies on this
                    // guard.
                    EditButton(
                        enabled = sourceImages.size > selectedIndex && sourceImages[selectedIndex].url.length > 0,
                        onClick = { UiActionDispatcher(3, sourceImages[selectedIndex], navigator).invoke(null) }
                    )
                    VerticalSpacer(8.dp)
                    Text(
                        text = stringResource(R.string.face_swap_choose_faces),
                        style = appTypography().body.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    VerticalSpacer(8.dp)
                    // The tab callback stores only the id and ignores the second argument, so the
                    // face list's category follows selectedCategoryId.
                    FaceCategoryTabs(
                        Modifier.fillMaxWidth(),
                        faceCategories,
                        selectedCategoryId.value,
                        { id, _ -> selectedCategoryId.value = id }
                    )
                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The circle opens the upload sheet. show() suspends, so it runs in the
                        // passed scope.
                        Box(
                            modifier = Modifier
                                .size(64.dp)
                                .background(AppColors.surface, CircleShape)
                                .clip(CircleShape)
                                .clickable { scope.launch { uploadSheetState.show() } },
                            contentAlignment = Alignment.Center
                        ) {
                            AppIcons.Icon(AppIcons.Add, tint = AppColors.onBackground.copy(alpha = 0.2f))
                        }
                        Box(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .width(1.dp)
                                .height(32.dp)
                                .background(AppColors.onBackground.copy(alpha = 0.2f), RoundedCornerShape(100))
                        )
                        // Only ids above 0 are looked up. An id of 0 or less, or an id with no
                        // matching category, gives FaceList a null name.
                        val selectedCategoryName = if (selectedCategoryId.value > 0L) {
                            faceCategories.firstOrNull { it.category.id == selectedCategoryId.value }?.name
                        } else {
                            null
                        }
                        // A face tap sends the face together with the category id current at tap
                        // time, not the id current when this list was composed.
                        FaceList(
                            Modifier.weight(1f),
                            faceItems,
                            selectedCategoryName,
                            { face -> galbeRioResultViewModel.onFaceSelected(face, selectedCategoryId.value) }
                        )
                    }
                }
                VerticalSpacer()
            }

            // isSaved checks whether the result url is in savedUrls. When resultImage is null this
            // becomes contains(null). The task is the first one whose state url matches the result
            // url.
            ResultTopBar(
                modifier = Modifier.align(Alignment.TopCenter),
                screen = "FACE_SWAP_RESULT",
                isSaved = savedState.value.savedUrls.contains(resultImage?.url),
                isPro = isPro,
                isDownloading = isDownloading.value,
                image = resultImage,
                task = resultTasks.firstOrNull { it.state.value.url == resultImage?.url },
                onBack = {
                    if (isDownloading.value || sourceImages.any { it.isLoading }) {
                        showExitDialog.value = true
                    } else {
                        navigator.popBackStack()
                    }
                },
                onSave = { CallbackAction(savedState, resultImage, savedViewModel, request, 4).invoke(null) }
            )
        }

        // This panel sits outside the weighted box, so it never scrolls away.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background)
        ) {
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(AppColors.onBackground.copy(alpha = 0.09f))
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // map is used only for its side effect: it emits one item with equal weight for
                // each ResultOption entry. hasResult is true only for a non-null, non-empty result
                // url.
                ResultOption.entries.map { option ->
                    ResultOptionItem(
                        modifier = Modifier.weight(1f),
                        option = option,
                        isPro = isPro,
                        isEditable = isEditable,
                        hasResult = !resultImage?.url.isNullOrEmpty(),
                        onClick = {
                            selectedOption.value = it
                            scope.launch { optionSheetState.show() }
                        }
                    )
                }
            }
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
            ) {
                // The generate button is disabled while any source image is loading. With two
                // images and one loading, the count is 1 and the button is off.
                val noneLoading = sourceImages.count { it.isLoading } == 0
                // The height follows the width. A 343dp wide button is 343 / 6.125 = 56dp tall.
                GenerateButton(
                    modifier = Modifier.aspectRatio(6.125f),
                    enabled = noneLoading,
                    onClick = {
                        galbeRioResultViewModel.regenerate(
                            request,
                            isPro,
                            canGenerate,
                            artGenerateViewModel,
                            isEditable,
                            showPremiumDialog,
                            scope,
                            navigator,
                            showLimitDialog,
                            showErrorDialog
                        )
                    }
                ) {
                    // The button label is built from editability, pro status and the current
                    // source images.
                    GenerateButtonContent(isEditable, isPro, sourceImages)
                }
            }
        }
    }

    // The loading dialog appears whenever the saved state reports loading, for example while a
    // save triggered from the top bar is running.
    if (savedState.value.isLoading) {
        LoadingDialog()
    }
}
