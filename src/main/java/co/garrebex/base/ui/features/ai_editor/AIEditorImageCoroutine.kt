/*
 * Runs one of six editor jobs chosen by index, first casting the event to the type that job
 * expects; a mismatched pairing throws ClassCastException, which is caught only in branch 1, where
 * the cast sits inside the try. Jobs read the view model's current state and write back modified
 * copies through setState. Callbacks to the view model that report results or errors are switched
 * to the main dispatcher with withContext. Branches 3 and the final else follow the same pattern:
 * wait, dismiss, then invoke the event's callback with true and false.
 */
package co.garrebex.base.ui.features.ai_editor

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.media.BitmapUtils
import media.ImageUriCoroutine
import util.UriUtils
import java.io.File

/** Runs the editor task selected by [index] for [event] on behalf of [viewModel]. */
class AIEditorImageCoroutine(val index: Int, val viewModel: AIEditorViewModel, val event: AIEditorEvent) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                val data = event as SuspendBlock
                val currentState = viewModel.state.value
                val generatedUri = data.uri
            // The same URI fills both the original and the generated image, so the editor starts
            // with them identical.
            viewModel.setState(currentState.copy(originalImage = generatedUri.toString(), generatedImage = generatedUri.toString()))
                // After a 500 ms pause, a history entry is recorded whose original, generated and
                // current fields all hold that URI, tagged with the CONFIRM action.
                delay(500)

                val generatedUri2 = data.uri
            viewModel.addAction(
                EditorHistory(
                originalImage = generatedUri2.toString(),
                generatedImage = generatedUri2.toString(),
                currentState = generatedUri2.toString(),
                action = DialogChoiceAction.CONFIRM
            )
            )
            }
            1 -> {
                val stateFlow = viewModel.state
                var restoreState = stateFlow.value
                try {
                // The finally block clears isRestoring on every exit, including the early return
                // after a failed download and any caught exception.
                viewModel.setState(restoreState.copy(isRestoring = true))
                    val iapEvent = event as GenerateArtCoroutine
                    var uri = iapEvent.uri
                    // A bare path without a scheme is treated as a local file
                    if (uri.scheme == null || uri.scheme.isEmpty()) uri = Uri.fromFile(File(uri.toString()))
                    // State is re-read before each setState so that changes made meanwhile are not
                    // overwritten by a stale copy.
                    restoreState = stateFlow.value
                viewModel.setState(restoreState.copy(originalImage = uri.toString(), generatedImage = uri.toString()))
                    if (UriUtils.needsDownload(uri)) {
                        val imageCoroutine2 = uri.toString()
                        // The extension comes from the file name after its last dot, with jpg as
                        // the default: "photo.png" gives ".png", while "photo" gives ".jpg".
                        val ext = ImageUriCoroutine.fileName(imageCoroutine2).substringAfterLast(".", "jpg")
                        val decodedUri = viewModel.download.fetchFile(imageCoroutine2, ImageUriCoroutine.encode(imageCoroutine2), ".$ext", false, false)
                        // A missing, non-regular or zero-length file counts as a failure and is
                        // reported as generateFromUri(null).
                        if (!decodedUri.exists() || !decodedUri.isFile || decodedUri.length() <= 0L) {
                        withContext(Dispatchers.Main) { viewModel.generateFromUri(null) }
                            return
                        } else {
                            uri = Uri.fromFile(decodedUri)
                        }
                    }
                    restoreState = stateFlow.value
                    // Written again so that, after a download, the state points at the local file
                    // instead of the remote URI.
                    viewModel.setState(restoreState.copy(originalImage = uri.toString(), generatedImage = uri.toString()))
                    withContext(Dispatchers.Main) { viewModel.loadSelected(uri) }
                } catch (ex: Exception) {
                    // Any exception raised inside the try, including a failed cast of the event,
                    // is passed to handleError.
                    withContext(Dispatchers.Main) { viewModel.handleError(ex) }
                } finally {
                    restoreState = stateFlow.value
                viewModel.setState(restoreState.copy(isRestoring = false))
                }
            }
            2 -> {
                val uri = event as DownloadAction
                try {
                    var parsed = Uri.parse(uri.url)
                    // A local file is decoded and saved to the media store under a name encoded
                    // from the URL. If decoding fails, onDownloaded receives null.
                    if (parsed.scheme == "file") {
                        val decodedUri = BitmapUtils.decodeFile(File(Uri.parse(uri.url).path!!))
                        val it = if (decodedUri != null) BitmapUtils.saveToMediaStore(decodedUri, uri.context, ImageUriCoroutine.encode(uri.url)) else null
                    withContext(Dispatchers.Main) { viewModel.onDownloaded(it) }
                        return
                    } else if (parsed.scheme == "http" || parsed.scheme == "https") {
                        // Remote images are fetched with a ".jpg" extension. Unlike the file
                        // branch, the media-store name is encoded from the downloaded file's
                        // absolute path.
                        val e = viewModel.download.fetchFile(parsed.toString(), ImageUriCoroutine.encode(uri.url), ".jpg")
                        if (e.exists() && e.isFile && e.length() > 0L) {
                            val decodedUri = BitmapUtils.decodeFile(e)
                            // parsed is reused to hold the saved result and stays null when
                            // decoding fails.
                            parsed = null
                            if (decodedUri != null) {
                                parsed = BitmapUtils.saveToMediaStore(decodedUri, uri.context, ImageUriCoroutine.encode(e.absolutePath))
                            }
                            val it = parsed
                        withContext(Dispatchers.Main) { viewModel.onDownloaded(it) }
                            return
                        } else {
                        withContext(Dispatchers.Main) { viewModel.onDownloadFailed() }
                            return
                        }
                    } else {
                    // Any other scheme, including none at all, is reported as a failed download.
                    withContext(Dispatchers.Main) { viewModel.onDownloadFailed() }
                        return
                    }
                } catch (ex: Exception) {
                    // Exceptions raised inside the try are printed and then reported as a failed
                    // download.
                    ex.printStackTrace()
                withContext(Dispatchers.Main) { viewModel.onDownloadFailed() }
                }
            }
            3 -> {
                delay(1000)
            viewModel.dismiss()
                val iapEvent = event as ProcessingStateSuspendLambda
                iapEvent.onChoice.invoke(true, false)
            }
            4 -> {
                val generatedState = event as ArtGenerateState
                try {
                    // onComplete(true) runs only if logging succeeds. An exception from either
                    // call leads to showError with the same event.
                    viewModel.analytics.log(generatedState.source.toString(), generatedState.target.toString())
                    generatedState.onComplete.invoke(true)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                withContext(Dispatchers.Main) { viewModel.showError(generatedState) }
                }
            }
            else -> {
                delay(1000)
            viewModel.dismiss()
                val iapEvent = event as RestoreAction
                iapEvent.onResult.invoke(true, false)
            }
        }
    }
}
