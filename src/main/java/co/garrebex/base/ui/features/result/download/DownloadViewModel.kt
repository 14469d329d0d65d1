package co.garrebex.base.ui.features.result.download

import T2.DownloadContentState
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import app.media.BitmapUtils
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import n5.NetworkFileDownloader
import files.FileSaver
import g5.BaseViewModel
import qc.Action

/**
 * Runs each save on Dispatchers.IO and reports the outcome through the action's onDone callback.
 */
class DownloadViewModel(
    val mediaRepository: FileSaver,
    fileDownloader: NetworkFileDownloader
) : BaseViewModel<DownloadContentState>() {
    override fun initialState() = DownloadContentState()

    // This screen receives no events.
    override fun onEvent(event: Any?) {
        throw ClassCastException()
    }

    /**
     * Only SaveBitmapAsPDF and SaveBitmapAsPng are accepted. Any other Action throws
     * NoWhenBranchMatchedException.
     */
    fun handleSaveEvent(event: Action) {
        when (event) {
            is SaveBitmapAsPDF -> {
                viewModelScope.launch(Dispatchers.IO) {
                    event.context.savePdfInPublicDirs(bitmap = event.bitmap, uri = event.uri) {
                        // onDone gets an empty string on success, or the exception's localized
                        // message (empty if that is null).
                        event.onDone(it.exceptionOrNull()?.localizedMessage.orEmpty())
                    }
                }
            }

            is SaveBitmapAsPng -> {
                viewModelScope.launch(Dispatchers.IO) {
                    run {
                        // A watermarked PNG is saved for non-premium users, unless they removed the
                        // watermark (rewarded ads). Premium users get a plain PNG.
                        if (!event.isUserPremium && !event.isUnlocked) {
                            return@run Pair(
                                MediaUploadExtras.SavingMethod.WATERMARK_PNG,
                                event.bitmap
                            )
                        } else {
                            return@run Pair(MediaUploadExtras.SavingMethod.PNG, event.bitmap)
                        }
                    }.apply {
                        // first is the saving method and second the bitmap. The method generates
                        // the bitmap that is actually saved.
                        mediaRepository
                            .save(
                                bitmap = first.generate(second, mediaRepository.context),
                                displayName = event.displayName,
                                isUserPremium = event.isUserPremium
                            )
                            .invokeOnCompletion {
                                // A null cause gives onDone an empty string. Otherwise onDone gets
                                // the cause's localized message.
                                event.onDone(it?.localizedMessage.orEmpty())
                            }
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Shares a result through the system share sheet: a video by its [path], an image by saving
     * the loaded picture as a temporary gallery image first. An image that has not loaded yet is
     * not shared.
     */
    suspend fun share(context: Context, painter: AsyncImagePainter, path: String, isVideo: Boolean) {
        val (uri, type) = if (isVideo) {
            Uri.parse(path) to "video/*"
        } else {
            val state = painter.state as? AsyncImagePainter.State.Success ?: return
            val bitmap = state.result.drawable.toBitmap()
            // Named like the result screen's share copies: packageName-tempImage_art-<millis>.
            val name = "${context.packageName}-tempImage_art-${System.currentTimeMillis()}"
            withContext(Dispatchers.IO) { BitmapUtils.saveToMediaStore(bitmap, context, name) } to "image/png"
        }
        val send = Intent(Intent.ACTION_SEND)
            .setType(type)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
