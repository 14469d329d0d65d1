package co.garrebex.base.ui.features.result.download

import T2.DownloadContentState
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
}
