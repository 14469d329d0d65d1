package app.art.callbacks

import androidx.compose.material.ModalBottomSheetState
import android.content.Context
import androidx.compose.runtime.MutableState
import art.generate.GenerateResult
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.global.AdUnlockedState
import co.garrebex.base.ui.global.AdUnlockedViewModel
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.CoroutineScope
import saving.ArtStyleValue
import kotlin.coroutines.Continuation

/**
 * The launch form of [saveImageContinuation] that `DownloadLaunchAction` builds: the PNG save as a
 * coroutine block, its [variant] being the save's type (0 image to image, 1 art, 2 face swap).
 */
class SaveImageContinuation(
    private val sheetState: ModalBottomSheetState,
    private val result: GenerateResult?,
    private val context: Context,
    private val images: ArrayList<AsyncImagePainter>,
    private val imageIndex: Int,
    private val downloadViewModel: DownloadViewModel,
    private val isPremium: Boolean,
    private val adUnlockedState: AdUnlockedState,
    private val style: MutableState<ArtStyleValue?>,
    private val premiumStyles: MutableState<*>,
    private val adUnlockedViewModel: AdUnlockedViewModel,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    // The art save's form: it takes the ad state before the premium flag and is always type 1.
    constructor(
        sheetState: ModalBottomSheetState, result: GenerateResult?, context: Context, images: ArrayList<AsyncImagePainter>,
        imageIndex: Int, downloadViewModel: DownloadViewModel, adUnlockedState: AdUnlockedState, isPremium: Boolean,
        style: MutableState<ArtStyleValue?>, premiumStyles: MutableState<*>, adUnlockedViewModel: AdUnlockedViewModel,
        continuation: Continuation<*>?,
    ) : this(
        sheetState, result, context, images, imageIndex, downloadViewModel, isPremium, adUnlockedState, style,
        premiumStyles, adUnlockedViewModel, continuation, 1
    )

    override suspend fun invoke(scope: CoroutineScope) = saveImageContinuation(
        variant, sheetState, result, context, images, imageIndex, downloadViewModel, adUnlockedState, isPremium,
        style, premiumStyles, adUnlockedViewModel
    )
}
