/*
 * Saves the currently shown generated image as a PNG after hiding the sheet. It returns early when
 * there is no result URL, then builds a time-stamped file name from the type and checks that the
 * chosen painter has finished loading. If it has not, it shows an error message. If it has, it
 * turns the drawable into a bitmap, puts the download view model into loading and sends a
 * SaveBitmapAsPng event. That event's onDone is a ListMapper built from the same inputs.
 */
package app.art.callbacks

import androidx.compose.material.ModalBottomSheetState
import android.content.Context
import androidx.compose.runtime.MutableState
import art.generate.GenerateResult
import coil.compose.AsyncImagePainter
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.features.result.download.SaveBitmapAsPng
import co.garrebex.base.ui.global.AdUnlockedState
import co.garrebex.base.ui.global.AdUnlockedViewModel
import saving.ArtStyleValue
import app.R

suspend fun saveImageContinuation(
    type: Int,
    sheetState: ModalBottomSheetState,
    result: GenerateResult?,
    context: Context,
    images: ArrayList<AsyncImagePainter>,
    imageIndex: Int,
    downloadViewModel: DownloadViewModel,
    adUnlockedState: AdUnlockedState,
    compressMode: Boolean,
    style: MutableState<ArtStyleValue?>,
    premiumStyles: MutableState<*>,
    adUnlockedViewModel: AdUnlockedViewModel,
) {
    sheetState.hide()
    // The sheet is already hidden when this returns, so it closes even when nothing gets saved.
    if (result == null || result.resultUrl.isNullOrEmpty()) return

    // Example: type 1 gives packageName + "-art-" + millis. Any type other than 0 or 1 gets
    // "-galberio-".
    val fileName = context.packageName + when (type) {
        0 -> "-img2img-"
        1 -> "-art-"
        else -> "-galberio-"
    } + System.currentTimeMillis()

    // imageIndex must be inside images, or this throws IndexOutOfBoundsException.
    val imageState = images[imageIndex]
    // The image can only be saved once the painter has finished loading it
    val isLoaded = imageState.state is AsyncImagePainter.State.Success
    if (!isLoaded) {
        // The failure message is shown with the app_white string as its colour argument.
        val whiteColor = context.getString(R.string.app_white)
        val errorMsg = context.getString(R.string.ce_unknown_error)
        downloadViewModel.showMessage(errorMsg, whiteColor)
    } else {
        val painterState = imageState.state as AsyncImagePainter.State.Success
        val imageBitmap = oe.F_2.B(painterState.result.drawable)
        // Loading starts only after the bitmap exists, so the failure branch never enters the
        // loading state.
        downloadViewModel.startLoading()

        val promptText = result?.resultUrl
        val resolutionMode = style.value
        // Types other than 0 or 1 are passed as 2, which matches the "-galberio-" file name.
        val mapper = ListMapper(
            downloadViewModel,
            premiumStyles,
            context,
            adUnlockedViewModel,
            result,
            if (type == 0 || type == 1) type else 2
        )
        // A null style falls back to ArtStyleValue.HD. isUserPremium receives compressMode, and
        // isUnlocked asks the ad view model whether the watermark is removed for this result URL.
        downloadViewModel.handleSaveEvent(
            SaveBitmapAsPng(
                bitmap = imageBitmap,
                displayName = fileName,
                isUserPremium = compressMode,
                isUnlocked = adUnlockedViewModel.isWatermarkRemoved(result.resultUrl),
                saveType = resolutionMode ?: ArtStyleValue.HD,
                onDone = mapper
            )
        )
    }
}
