package co.garrebex.base.ui.features.template_detail

import androidx.lifecycle.viewModelScope
import app.camera.CrashReporter
import app.media.BitmapUtils
import app.tasks.SuspendTask2
import download.NetworkFileDownloader
import kotlinx.coroutines.launch
import logging.Logger
import saving.ArtStyleValue
import storage.FileSaver
import styles.ArtStyleProvider
import templates.DiscoveryDataLoader
import viewmodel.BaseViewModel

class TemplateDetailViewModel(
    private val artStylesProvider: ArtStyleProvider,
    private val promptTemplatesProvider: DiscoveryDataLoader,
    private val imageSaver: FileSaver,
    val fileDownloader: NetworkFileDownloader,
) : BaseViewModel<TemplateState, TemplateDetailContent>() {

    override fun createInitialState() = TemplateState(false, emptyList(), emptyList())

    override fun handleAction(action: TemplateDetailContent) {
        when (action) {
            is InitData -> viewModelScope.launch(block = SuspendTask2(this@TemplateDetailViewModel, action))
            // Sets a copy of the current state with every value unchanged.
            TemplateDetailSingleton -> setState(uiState.value.copy())
            is SaveAsPDF -> {
                try {
                    // Download and decode run directly inside handleAction rather than in a
                    // launched coroutine.
                    val bitmap = BitmapUtils.decodeFile(fileDownloader.download(action.url, extension = ".png"))
                    when (bitmap) {
                        // If the downloaded file does not decode, the caller gets null.
                        null -> action.onDone(null)
                        else -> {
                            BitmapUtils.saveAsPdf(bitmap, action.context, action.uri, false)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the download, decode or save is reported, and the caller
                    // still gets null.
                    Logger.tag("TemplateDetailViewModel")
                    CrashReporter.report()
                    e.printStackTrace()
                    action.onDone(null)
                }
            }

            is SaveAsPng -> {
                try {
                    val bitmap = BitmapUtils.decodeFile(fileDownloader.download(action.url, extension = ".png"))
                    when (bitmap) {
                        null -> action.onDone(null)
                        else -> {
                            val isPremium = action.isUserPremium
                            // Premium users get quality 100 with no watermark. Everyone else gets
                            // quality 50 with a watermark.
                            val quality = if (isPremium) 100 else 50
                            imageSaver.saveImage(
                                mBitmap = bitmap,
                                displayName = action.displayName,
                                includeWatermark = !isPremium,
                                watermarkQuality = quality,
                                saveType = ArtStyleValue.RHD,
                                onDone = { action.onDone(it) }
                            )
                        }
                    }
                } catch (e: Exception) {
                    // This handles failures the same way as the PDF path, so onDone still fires
                    // with null.
                    Logger.tag("TemplateDetailViewModel")
                    CrashReporter.report()
                    e.printStackTrace()
                    action.onDone(null)
                }
            }
        }
    }
}
