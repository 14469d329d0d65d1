/*
 * Keeps a cached list of ML art styles. loadMlStyles fills the cache through a
 * CoroutineStateMachine step under a 5 s timeout and falls back to a JSON asset on any exception.
 * loadStyles copies the cache, setting premium flags and order from two remote-config JSON lists,
 * and defaultStyle picks from that result. Until the cache is filled, loadStyles returns an empty
 * list and defaultStyle returns null.
 */
package styles

import android.content.Context
import app.remoteconfig.RemoteConfigValues
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.api.model.art.ArtStyle
import com.bumptech.glide.d_2
import app.camera.CrashReporter
import app.tasks.CoroutineStateMachine
import download.NetworkFileDownloader
import flowmap.FlowMapper
import flows.ConstantFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import logger.Logger
import serialization.appJson
import storage.LocalStorage
import storage.dataStore
import theme.ThemeStateCollector

class MlStyleProvider(
    val context: Context,
    val localStore: NetworkFileDownloader,
    val json: Json,
    val prefs: LocalStorage,
) {
    /**
     * This cache is shared and unsynchronized; loadMlStyles clears and refills it on failure,
     * while loadStyles only reads it.
     */
    val styleCache = ArrayList<ArtStyle>()

    /** [styleCache] under the name the download step (BackgroundTaskCoroutine case 14) fills. */
    val styles: ArrayList<ArtStyle>
        get() = styleCache

    /** [localStore] under the name the download step uses. */
    val downloader: NetworkFileDownloader
        get() = localStore

    /**
     * A negative count maps every cached style id to true and zero maps each one to false. A
     * positive count builds a selection flow from the app data store instead.
     */
    fun styleFlow(count: Int): Flow<*> =
        if (count < 0) {
            ConstantFlow(styleCache.associateBy({ it.id }, { true }), 1)
        } else if (count == 0) {
            ConstantFlow(styleCache.associateBy({ it.id }, { false }), 1)
        } else {
            val storage = prefs
            val data = storage.context.dataStore.data
            StyleSelectionFlow(ThemeStateCollector(FlowMapper(data, 11), storage, 3), count)
        }

    fun loadStyles(): List<ArtStyle> {
        var list: List<String>
        var list2: List<String> = emptyList()
        try {
            val string =
                RemoteConfigValues.getFirebaseRemoteConfig()
                    .getString("ml_style_free")
            list = appJson.decodeFromString(ListSerializer(String.serializer()), string)
        } catch (e: Exception) {
            Logger.tag(RemoteConfigValues.TAG)
            CrashReporter.flush()
            // With no readable free list, every style ends up premium.
            list = emptyList()
        }
        try {
            val string2 =
                RemoteConfigValues.getFirebaseRemoteConfig()
                    .getString("ml_style_order")
            list2 = appJson.decodeFromString(ListSerializer(String.serializer()), string2)
        } catch (e2: Exception) {
            // A failed order parse leaves list2 empty, and the sort still runs with it.
            Logger.tag(RemoteConfigValues.TAG)
            CrashReporter.flush()
        }
        // The copies leave the cache untouched. With a free list of ["Anime"], only a style named
        // Anime gets isPremium false.
        return this.styleCache
            .map { it.copy(isPremium = !list.contains(it.name)) }
            .sortedWith(ListOrderComparator(list2, 2))
    }

    suspend fun loadMlStyles(): List<ArtStyle> =
        try {
            // A timeout throws TimeoutCancellationException, which is an Exception, so it also
            // leads to the fallback.
            withTimeout(5000L, CoroutineStateMachine(this, null, 26))
            styleCache
        } catch (e: Exception) {
            // Fall back to the styles bundled with the app.
            Logger.tag("MLStyleProvider")
            CrashReporter.record()
            // Clearing first stops the bundled styles being appended to anything already cached. A
            // failing asset decode propagates out of this method.
            styleCache.clear()
            val string =
                d_2.w(context, "jsons/ml_styles.json")
            styleCache.addAll(
                json.decodeFromString(ListSerializer(ArtStyle.serializer()), string),
            )
            styleCache
        }

    fun defaultStyle(artType: ArtType): ArtStyle? {
        val list2 =
            when (artType) {
                ArtType.IMG_IMG ->
                    RemoteConfigValues.getImg2imgStyles()
                ArtType.TXT_IMG ->
                    RemoteConfigValues.getTxt2imgStyles()
                else -> emptyList()
            }
        // Remote config is read again on every call. Art types other than IMG_IMG and TXT_IMG give
        // an empty name list and so return null.
        val styles = loadStyles()
        return styles.firstOrNull { !it.isPremium && list2.contains(it.name) }
    }
}
