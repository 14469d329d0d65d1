package co.garrebex.base.ui.features.result.face_swap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavHostController
import O0.call
import app.ui.galberio.AbstractEncoder
import art.generate.GenerateResult
import co.garrebex.base.R
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.galberio.UserFace
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.face_swap.builder.FaceMapping
import co.garrebex.base.ui.features.home.saved.SavedState
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.global.AdUnlockedState
import co.garrebex.base.ui.global.AdUnlockedViewModel
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import options.ResultOption
import params.ResultParams
import task.GenerateTask
import theme.AppColors
import theme.appTypography

// The parts of the face-swap result screen (s8/a_2.kt's GalbeRioResultScreen, moved to
// AbstractEncoder) that no file held, written from what the screen hands them.

/** The face-swap result view model's state under the name the screen reads it by. */
typealias GalbeRioResultUiState = GalbeRioResultState

/** The screen's restart block: the first commit's restart lambda, which runs the screen again. */
typealias GalbeRioResultRestart = GalbeRioResultScreen

/**
 * The ad-limit dialog's watch-ad button: the first commit's [GalbeRioHideAction] (the dialog
 * closes, then the face swap runs again behind an ad).
 */
typealias AdLimitAction = GalbeRioHideAction

/** The user's saved faces offered under the template's faces. */
val GalbeRioResultState.results: List<UserFace> get() = userFaces

/** The template's faces with the user faces mapped onto them. */
val GalbeRioResultState.faces: List<FaceMapping> get() = facesMapping

/** The prompt the face swap is made from. */
val GalbeRioResultState.artPrompt: ArtPromptDTO? get() = promptDTO

/** Busy while the template's faces are not found yet: nothing can be swapped before. */
val GalbeRioResultState.isBusy: Boolean get() = facesMapping.isEmpty()

/**
 * The result's content in its frame (a compiled lambda of the frame's padding): the first
 * commit's [GalbeRioResultContent] with the screen's 30 values, each picture with its painter.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("UNCHECKED_CAST")
class ResultContent(
    val savedState: State<*>,
    val params: ResultParams,
    val isPremium: Boolean,
    val selectedItem: GenerateResult?,
    val painters: List<AsyncImagePainter>,
    val artItems: List<*>,
    val navController: NavHostController,
    val savedViewModel: SavedViewModel,
    val currentPage: Int,
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val artPrompt: ArtPromptDTO?,
    val targetPainter: AsyncImagePainter,
    val feedbackSheetState: ModalBottomSheetState,
    val deleteIndex: MutableState<Any?>,
    val faces: List<FaceMapping>,
    val selectedFaceId: MutableState<Any?>,
    val sourceSheetState: ModalBottomSheetState,
    val userFaces: List<UserFace>,
    val viewModel: GalbeRioResultViewModel,
    val isReady: MutableState<Any?>,
    val confirmDialog: MutableState<Any?>,
    val isRemoveAds: Boolean,
    val downloadSheetState: ModalBottomSheetState,
    val resolution: MutableState<Any?>,
    val artGenerateViewModel: ArtGenerateViewModel,
    val isBusy: Boolean,
    val infoDialog: MutableState<Any?>,
    val noAdsDialog: MutableState<Any?>,
    val adLimitDialog: MutableState<Any?>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val items = artItems as List<GenerateResult>
        // One task per picture in list order, so tasks[page] belongs to items[page].
        val tasks = ArrayList(items.mapIndexed { index, item -> GenerateTask(mutableStateOf(item), painters[index]) })
        val targetUrl = selectedItem?.promptDTO?.targetGalbeRioImageUrl ?: params.artPromptDTO.targetGalbeRioImageUrl.orEmpty()
        val targetTask = GenerateTask(mutableStateOf(GenerateResult(params.artPromptDTO, targetUrl, loading = false)), targetPainter)
        composer.call {
            GalbeRioResultContent(
                padding, savedState as State<SavedState>, params, isPremium, selectedItem, tasks, items, navController,
                savedViewModel, currentPage, scope, pagerState, artPrompt ?: params.artPromptDTO, targetTask,
                feedbackSheetState, deleteIndex as MutableState<Int>, faces, selectedFaceId as MutableState<Long>,
                sourceSheetState, userFaces, viewModel, isReady as MutableState<Boolean>,
                confirmDialog as MutableState<Boolean>, isRemoveAds, downloadSheetState,
                resolution as MutableState<ResultOption?>, artGenerateViewModel, !isBusy,
                infoDialog as MutableState<Boolean>, noAdsDialog as MutableState<Boolean>,
                adLimitDialog as MutableState<Boolean>,
            )
        }
    }
}

/**
 * The download sheet's content (a compiled ColumnScope lambda): saves the shown picture in the
 * quality picked under the pager ([resolution]) as a PNG, watermarked for a free user; WHD opens
 * the paywall for a free user. Before Android 10 the storage permission is asked first
 * ([launcher]). [message] tells how the save went.
 */
@OptIn(ExperimentalMaterialApi::class)
class DownloadSheetContent(
    val isPremium: Boolean,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val selectedItem: GenerateResult?,
    val context: Context,
    val painters: List<AsyncImagePainter>,
    val currentPage: Int,
    val downloadViewModel: DownloadViewModel,
    val adUnlockedState: AdUnlockedState,
    val adUnlockedViewModel: AdUnlockedViewModel,
    val launcher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    val navController: NavHostController,
    val resolution: MutableState<Any?>,
    val message: MutableState<Any?>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        val option = resolution.value as ResultOption? ?: ResultOption.HD
        composer.call {
            TextButton(
                modifier = Modifier.navigationBarsPadding().fillMaxWidth().padding(16.dp),
                onClick = { save(option) },
            ) {
                Text(stringResource(R.string.result_download_as, option.name), style = appTypography().body.copy(color = AppColors.accent))
            }
        }
    }

    private fun save(option: ResultOption) {
        scope.launch { sheetState.hide() }
        if (option == ResultOption.WHD && !isPremium) {
            AbstractEncoder.navigateToSubscription(navController, "PREMIUM_RESOLUTION")
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }
        val loaded = painters.getOrNull(currentPage)?.state as? AsyncImagePainter.State.Success ?: return
        // The watermark goes once the user watched the rewarded ads this picture needs.
        val url = selectedItem?.resultUrl.orEmpty()
        val unlocked = (adUnlockedState.removedWatermarkImage[url] ?: 0) >= adUnlockedState.requiredAdRemoveWatermark &&
            adUnlockedState.requiredAdRemoveWatermark > 0
        downloadViewModel.handleSaveEvent(
            co.garrebex.base.ui.features.result.download.SaveBitmapAsPng(
                bitmap = loaded.result.drawable.toBitmap(),
                displayName = "${context.packageName}-art-${System.currentTimeMillis()}",
                isUserPremium = isPremium,
                isUnlocked = unlocked,
                saveType = option,
                onDone = { error -> message.value = error.ifEmpty { context.getString(R.string.result_saved_to_gallery) } },
            )
        )
    }
}
