package co.garrebex.base.ui.features.face_swap

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import media.FileNameUtils
import model.FaceSwapRequest
import app.camera.CrashReporter
import app.remoteconfig.RemoteConfigValues
import art.generate.ArtGenerateService
import co.garrebex.base.data.galberio.GalbeRioStyle
import app.galberio.BoxStoreHolder
import app.galberio.GalbeRioStyleProvider
import galberio.GalbeRioStyle_
import io.objectbox.kotlin.flow
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import java.util.Calendar
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import logging.Logger
import serialization.AppJson
import viewmodel.BaseViewModel

/**
 * The face-swap template screen: the online templates by category, the user's uploaded templates
 * of the last 7 days, and uploading a new one.
 */
class GalbeRioViewModel(
    private val artGenerateService: ArtGenerateService,
    private val galbeRioStyleProvider: GalbeRioStyleProvider,
    private val localGalbeRioService: BoxStoreHolder,
) : BaseViewModel<GalbeRioState, GalbeRioEvent>() {
    // The collector of the uploads query; a new defaultStyle event replaces it.
    private var uploadsJob: Job? = null

    override fun createInitialState(): GalbeRioState {
        return GalbeRioState(
            loading = false,
            uploading = false,
            templateStyles = emptyMap(),
            uploadedStyles = emptyList(),
            hasError = false,
        )
    }

    override fun onEffect(effect: Nothing) {
    }

    override fun onEvent(event: GalbeRioEvent) {
        when (event) {
            is UploadTemplate -> {
                // uploading is set before the coroutine starts, so the next state read already
                // sees true.
                setState(uiState.value.copy(uploading = true))
                viewModelScope.launch {
                    // The flag is cleared and onDone is called once the upload has ended, also
                    // when it failed; a failure is only logged.
                    try {
                        artGenerateService.uploadByMedia(media = event.localMedia)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Logger.tag(TAG).w(e, "template upload failed")
                    }
                    setState(uiState.value.copy(uploading = false))
                    event.onDone()
                }
            }

            // The online templates load in the background into templateStyles; the uploads come
            // from the database query below.
            GalbeRioDefaultStyles.defaultStyle -> {
                viewModelScope.launch {
                    loadTemplateStyles()
                }

                // Local styles from the last 7 days, newest first.
                val box = localGalbeRioService.boxStore.boxFor(GalbeRioStyle::class.java)
                // The cutoff is now minus 604,800,000 ms (7 days). Only styles with a strictly
                // later timestamp pass.
                val since = Calendar.getInstance().timeInMillis - 7.days.inWholeMilliseconds
                val builder: QueryBuilder<GalbeRioStyle> = box.query(GalbeRioStyle_.timestamp.greater(since))
                builder.order(GalbeRioStyle_.id, QueryBuilder.DESCENDING)
                val query: Query<GalbeRioStyle> = builder.build()
                // The flow emits again on each box change and replaces uploadedStyles each time.
                // A later defaultStyle event replaces this collector.
                uploadsJob?.cancel()
                uploadsJob = query.flow()
                    .onEach {
                        setState(uiState.value.copy(uploadedStyles = it))
                    }
                    .launchIn(viewModelScope)
            }

            // This event only clears loading; styles and upload state are untouched.
            GalbeRioDefaultStyles.alternateStyle -> {
                setState(uiState.value.copy(loading = false))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** Loads the templates and the user's uploads (the [GalbeRioDefaultStyles.defaultStyle] event). */
    fun loadStyles() = onEvent(GalbeRioDefaultStyles.defaultStyle)

    /** Closes the error dialog. */
    fun dismissError() = setState(uiState.value.copy(hasError = false))

    /**
     * Uploads a picked template image; an image that is not JPEG or PNG
     * ([ImageFormats.supportedExtensions]) is not uploaded and [onUnsupported] is called. The
     * upload shows in the user's images once stored, so nothing is navigated here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onImagePicked(uri: Uri, navController: NavController, onUnsupported: () -> Unit) {
        val mimeType = artGenerateService.context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
        val extension = FileNameUtils.extensionOf(mimeType).lowercase()
        if (mimeType == null || extension !in ImageFormats.supportedExtensions) {
            onUnsupported()
            return
        }
        onEvent(UploadTemplate(FaceSwapRequest(uri, mimeType, uri.path.takeIf { uri.scheme == "file" })) {})
    }

    /**
     * Puts the online templates into templateStyles by the categories of remote config
     * `face_swap_style_order` (category to template ids, in display order). A template the order
     * doesn't list is left out, one listed in several categories shows in each. Templates are free
     * as `face_swap_style_free` says: "all", or a JSON id list after "ids:" or "categories:";
     * anything else, or a list that doesn't decode, makes every template premium.
     */
    private suspend fun loadTemplateStyles() {
        if (!galbeRioStyleProvider.isLoaded) {
            setState(uiState.value.copy(loading = true))
            galbeRioStyleProvider.load()
        }
        val styles = galbeRioStyleProvider.styles.toList()
        val config = RemoteConfigValues.getInstance()
        val freeSetting = config.getString("face_swap_style_free")
        val idList = ListSerializer(Long.serializer())
        val freeIds: List<Long> = try {
            when {
                freeSetting == "all" -> styles.map { it.id }
                freeSetting.startsWith("ids:") -> AppJson.json.decodeFromString(idList, freeSetting.removePrefix("ids:"))
                freeSetting.startsWith("categories:") ->
                    AppJson.json.decodeFromString(idList, freeSetting.removePrefix("categories:"))
                else -> emptyList()
            }
        } catch (e: SerializationException) {
            Logger.tag(TAG).w(e, "face_swap_style_free not decoded")
            emptyList()
        }
        val order: Map<String, List<Long>> = try {
            AppJson.json.decodeFromString(MapSerializer(String.serializer(), idList), config.getString("face_swap_style_order"))
        } catch (e: SerializationException) {
            Logger.tag(TAG).w(e, "face_swap_style_order not decoded")
            CrashReporter.report()
            emptyMap()
        }
        val byCategory = order.mapValues { (_, ids) ->
            styles.filter { it.id in ids }
                .sortedBy { ids.indexOf(it.id) }
                .map { it.copy(isPremium = it.id !in freeIds) }
        }
        setState(uiState.value.copy(templateStyles = byCategory, loading = false))
    }

    private companion object {
        const val TAG = "GalbeRioViewModel"
    }
}
