package co.garrebex.base.ui.features.template_detail

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.camera.CrashReporter
import app.media.BitmapUtils
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import kotlinx.coroutines.Dispatchers
import download.NetworkFileDownloader
import kotlinx.coroutines.launch
import logging.Logger
import saving.ArtStyleValue
import files.FileSaver
import styles.ArtStyleProvider
import templates.DiscoveryDataLoader
import viewmodel.BaseViewModel

/**
 * The template detail screen: swiping through the prompt templates of one art type, and saving
 * the shown template's image (PNG, watermarked in lower quality for free users, or PDF).
 */
class TemplateDetailViewModel(
    private val artStylesProvider: ArtStyleProvider,
    private val promptTemplatesProvider: DiscoveryDataLoader,
    private val imageSaver: FileSaver,
    val fileDownloader: NetworkFileDownloader,
) : BaseViewModel<TemplateState, TemplateDetailContent>() {

    override fun createInitialState() = TemplateState(emptyList(), emptyList(), false)

    override fun handleAction(action: TemplateDetailContent) {
        when (action) {
            is InitData -> viewModelScope.launch { loadTemplates(action.promptTemplate) }
            // Sets a copy of the current state with every value unchanged.
            TemplateDetailSingleton.INSTANCE -> setState(uiState.value.copy())
            is SaveAsPDF -> viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Download, decode and save run on IO, off the main thread.
                    val bitmap = BitmapUtils.decodeFile(fileDownloader.download(action.url, extension = ".png"))
                    when (bitmap) {
                        // If the downloaded file does not decode, the caller gets null.
                        null -> action.onDone(null)
                        else -> {
                            BitmapUtils.saveAsPdf(bitmap, action.context, action.uri, false)
                            action.onDone(action.uri)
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

            is SaveAsPng -> viewModelScope.launch(Dispatchers.IO) {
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

    /**
     * Shows [template] among the templates of its art type ([styles], the ones the screen already
     * has, are reloaded with them).
     */
    fun selectTemplate(template: PromptTemplate, styles: List<ArtStyle>) {
        handleAction(InitData(template))
    }

    /**
     * The document the user picked to save [template] in: its image is written there as a PDF.
     * Nothing happens when the picker was cancelled ([uri] null).
     */
    fun handleResult(context: Context, template: PromptTemplate, uri: Uri?) {
        if (uri == null) return
        handleAction(SaveAsPDF(context, template.image.ifEmpty { template.thumbnail }, uri) {})
    }

    /**
     * Fills the pager with the templates of [template]'s art type, in the order the Discover
     * section shows them ([template] among them even when the list can't be had), and the style
     * list that names each template's style.
     */
    private suspend fun loadTemplates(template: PromptTemplate) {
        val sameType = promptTemplatesProvider.loadPromptTemplates().filter { it.artType == template.artType }
        val templates = if (sameType.any { it.id == template.id }) sameType else listOf(template) + sameType
        setState(uiState.value.copy(styles = artStylesProvider.items.toList(), templates = templates))
    }
}
