package co.garrebex.base.ui.features.face_swap.builder

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import O0.call
import art.generate.GenerateResult
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.art_generate.InitResult
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel
import co.garrebex.base.ui.features.result.face_swap.InitData
import kotlinx.coroutines.CoroutineScope
import params.ResultParams
import kotlin.coroutines.Continuation

/**
 * The face-swap result's start, keyed on its route argument, once per result ([processed] is kept
 * across recreation): the template's faces are found ([InitData]), the saved pictures read, and
 * the first picture is either made here ([ResultParams.continueGenerate], behind no ad: the
 * builder showed it) or the given one is shown.
 */
class ProcessResultEffect(
    private val viewModel: GalbeRioResultViewModel,
    private val params: ResultParams,
    private val savedViewModel: SavedViewModel,
    private val processed: MutableState<Any?>,
    private val isPremium: Boolean,
    private val isRemoveAds: Boolean,
    private val artGenerateViewModel: ArtGenerateViewModel,
    private val noAdsDialog: MutableState<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (processed.value == true) return
        processed.value = true
        viewModel.handleAction(InitData(params.artPromptDTO))
        if (params.continueGenerate) {
            artGenerateViewModel.onEvent(
                co.garrebex.base.ui.features.art_generate.ArtSubmitGenerate(
                    prompt = params.artPromptDTO,
                    isUserPremium = isPremium,
                    showAd = false,
                    onAdFailed = { noAdsDialog.value = true },
                    onDone = {},
                )
            )
        } else {
            artGenerateViewModel.onEvent(
                InitResult(GenerateResult(params.artPromptDTO, params.imagePath, loading = false, bookmarkId = params.bookmarkId))
            )
        }
        savedViewModel.loadBookmarks()
    }
}

/** The photo-source sheet (gallery or camera) as the face-swap result's decompiled body calls it. */
object SourceSheet {
    /** [BottomSheetContent] with the composer passed by hand. */
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun Show(
        sheetState: ModalBottomSheetState,
        isPremium: Boolean,
        onGalleryClick: Function0<*>,
        onCameraClick: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composer.call { BottomSheetContent(sheetState, isPremium, { onGalleryClick() }, { onCameraClick() }) }
    }
}
