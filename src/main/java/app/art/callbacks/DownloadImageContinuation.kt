package app.art.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.graphics.drawable.toBitmap
import app.R
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.features.result.download.SaveBitmapAsPDF
import coil.compose.AsyncImagePainter
import art.generate.GenerateResult
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

/**
 * Saves the selected generated image to [destinationUri].
 * If the result is null or empty, or the selected image has not loaded, reports an error through the view model.
 */
internal suspend fun downloadImage(
    index: Int,
    result1: GenerateResult?,
    context: Context,
    viewModel: DownloadViewModel,
    imageStates: ArrayList<AsyncImagePainter>,
    selectedIndex: Int,
    destinationUri: Uri,
    coroutineScope: CoroutineScope,
    saveResultCallback: MutableState<String?>
) {
    try {
        val result1Value = result1?.resultUrl
        // Covers both a null result and an empty result URL. Either way nothing is saved and
        // startLoading is never called.
        if (result1Value.isNullOrEmpty()) {
            val title = context.getString(R.string.txt_error)
            val message = context.getString(R.string.download_can_not_find_your_file)
            viewModel.showError(message, title)
            return
        }

        // selectedIndex must be a valid position in imageStates. Only IOException is caught below,
        // so an out-of-range index propagates.
        val item = imageStates[selectedIndex]
        // Only a painter in the Success state yields a bitmap. Loading, empty or error states fall
        // through to the error branch.
        val imageBitmap = (item.state as? AsyncImagePainter.State.Success)
            ?.let { it.result.drawable.toBitmap() }

        val bitmap = if (imageBitmap != null) {
            imageBitmap
        } else {
            val title = context.getString(R.string.txt_error)
            val message = context.getString(R.string.download_can_not_find_your_file)
            viewModel.showError(message, title)
            return
        }

        // Save start is signalled before the save event is handed to the view model.
        viewModel.startLoading()
        val downloadUriHandler = DownloadUriHandler(
            coroutineScope,
            viewModel,
            saveResultCallback,
            context,
            index
        )
        viewModel.handleSaveEvent(SaveBitmapAsPDF(context, bitmap, destinationUri, downloadUriHandler as (String) -> Unit))
    } catch (e: IOException) {
        e.printStackTrace()
        viewModel.showError()
    }
}
