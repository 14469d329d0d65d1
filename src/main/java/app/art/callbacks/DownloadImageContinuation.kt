package app.art.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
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
private suspend fun downloadImage(
    index: Int,
    result1: GenerateResult?,
    context: Context,
    viewModel: DownloadViewModel,
    imageStates: ArrayList<AsyncImagePainter>,
    selectedIndex: Int,
    destinationUri: Uri,
    coroutineScope: CoroutineScope,
    saveResultCallback: MutableState<Function1<SaveResults, Unit>?>
) {
    try {
        val result1Value = result1?.result
        // Covers both a null result and an empty result list. Either way nothing is saved and
        // onSaveStarted is never called.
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
            ?.let { it.result.drawable.asBitmap() }

        val bitmap = if (imageBitmap != null) {
            imageBitmap
        } else {
            val title = context.getString(R.string.txt_error)
            val message = context.getString(R.string.download_can_not_find_your_file)
            viewModel.showError(message, title)
            return
        }

        // Save start is signalled before the save event is handed to the view model.
        viewModel.onSaveStarted()
        val downloadUriHandler = DownloadUriHandler(
            coroutineScope = coroutineScope,
            viewModel = viewModel,
            saveResultCallback = saveResultCallback,
            context = context,
            index = index
        )
        viewModel.handleSaveEvent(SaveBitmapAsPDF(context, bitmap, destinationUri, downloadUriHandler))
    } catch (e: IOException) {
        e.printStackTrace()
        handleDownloadFailure(viewModel, null, 3)
    }
}
