package app.art.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import art.generate.GenerateResult
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import coil.compose.AsyncImagePainter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job `ImagePickedHandler` launches once a Uri is picked: [downloadImage] (the PDF save of the
 * selected result) as a coroutine block, with [kind] as its index.
 */
class SaveToUriJob(
    private val result: GenerateResult?,
    private val context: Context,
    private val viewModel: DownloadViewModel,
    private val imageStates: ArrayList<AsyncImagePainter>,
    private val selectedIndex: Int,
    private val uri: Uri,
    private val coroutineScope: CoroutineScope,
    private val saveResultCallback: MutableState<String?>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = downloadImage(
        kind, result, context, viewModel, imageStates, selectedIndex, uri, coroutineScope, saveResultCallback
    )
}
