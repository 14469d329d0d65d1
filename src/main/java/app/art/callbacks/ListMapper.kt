package app.art.callbacks

import android.content.Context
import androidx.compose.runtime.MutableState
import app.R
import art.generate.GenerateResult
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.global.AdUnlockedViewModel
import co.garrebex.base.ui.global.ClearRemoveWaterMark

/**
 * What a result's PNG save ([saveImageContinuation]) hears when the save ends: an empty [String]
 * for a saved image, else the failure's message. [type] is the result's kind as the save names its
 * file (0 image to image, 1 text to image, 2 face swap); [selectedStyle] is the quality picked.
 */
class ListMapper(
    private val downloadViewModel: DownloadViewModel,
    private val selectedStyle: MutableState<*>,
    private val context: Context,
    private val adUnlockedViewModel: AdUnlockedViewModel,
    private val result: GenerateResult,
    private val type: Int,
) : (String) -> Unit {
    override fun invoke(error: String) {
        if (error.isEmpty()) {
            downloadViewModel.showMessage(context.getString(R.string.result_saved_to_gallery))
            // The ads watched for this image were spent on this save: the next one needs them again.
            adUnlockedViewModel.handle(ClearRemoveWaterMark(result.resultUrl))
        } else {
            downloadViewModel.showError(error)
        }
    }
}
