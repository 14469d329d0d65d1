package co.garrebex.base.ui.features.result.face_swap

import analytics.AnalyticsManager
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavController
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.features.result.download.SaveBitmapAsPng
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import coil.compose.AsyncImagePainter
import common.ArtGenerateCoroutine
import art.generate.GenerateResult
import imagecache.clearImageCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.navigateToSubscription
import style.ArtStyleValue
import tracking.AnalyticsEvent
import uievent.UiEvent
import uievent.UiEvents
import util.appJson

/**
 * Mode 2 of [ResultActionHandler] (the face-swap result's share-save action), moved as it was: it
 * needs `imagecache.clearImageCache`, `common.ArtGenerateCoroutine` and `style.ArtStyleValue`, which
 * exist nowhere. Out of the build.
 */
class ResultActionHandlerUnbuilt : () -> Unit {

    // Selects which of the three actions invoke() performs.
    private val mode: Int
    private val source: Any?
    private val isPremium: Boolean
    private val action: Any?
    private val context: Context
    private val detail: Any?
    private val target: Any?

    constructor(
        generateResult: GenerateResult?,
        context: Context,
        imageRequestState: AsyncImagePainter?,
        screenName: String,
        downloadViewModel: DownloadViewModel,
        isPremium: Boolean,
    ) {
        mode = 2
        source = generateResult
        this.context = context
        action = imageRequestState
        detail = screenName
        target = downloadViewModel
        this.isPremium = isPremium
    }

    /**
     * Each cast assumes the fields came from the constructor that set this mode. Any other pairing
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0, 1 -> throw IllegalArgumentException("modes 0 and 1 are the built ResultActionHandler's")
            else -> {
                val generateResult = source as GenerateResult?
                val imageRequestState = action as AsyncImagePainter?
                val screenName = detail as String
                val downloadViewModel = target as DownloadViewModel
                // Nothing is saved unless the result exists, it has a bookmarkId, and the image
                // has finished loading successfully.
                if (generateResult != null && generateResult.bookmarkId != null) {
                    // A failure while clearing the cache is only logged, so the save still goes
                    // ahead.
                    try {
                        clearImageCache(com.bumptech.glide.d_2.l(context))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // No extension is added here. The name is packageName-tempImage_art-<millis>.
                    val savedMessage = "${context.packageName}-tempImage_art-${System.currentTimeMillis()}"
                    if (imageRequestState != null && imageRequestState.state is AsyncImagePainter.State.Success) {
                        val state = imageRequestState.state
                        val bitmap = (state as AsyncImagePainter.State.Success).result.drawable.toBitmap()
                        AnalyticsManager.trackEvent(
                            AnalyticsEvent("result_share", mutableMapOf("screen_name" to screenName))
                        )
                        // The save always passes RHD as the style, whatever resolution was
                        // selected.
                        downloadViewModel.handleSaveEvent(
                            SaveBitmapAsPng(
                                bitmap = bitmap,
                                fileName = savedMessage,
                                isPremium = isPremium,
                                style = ArtStyleValue.RHD,
                                actionCallback = ArtGenerateCoroutine(context, 0),
                            )
                        )
                    }
                }
            }
        }
    }
}
