/*
 * Runs one of several unrelated jobs chosen by caseIndex, each casting receiver to the type that
 * job needs and changing that object's state. Case 2 returns a stored or newly created app id,
 * case 14 returns the Boolean result of refilling a style list, and every other path returns Unit.
 * Cases 14 and 15 follow the same flow: derive a file name from a config string, download into
 * filesDir only when that file is missing, then replace the repository's styles list with the JSON
 * list read from the file. The scope argument is never used.
 */
package app.art.ui

import analytics.AnalyticsManager
import android.content.Context
import androidx.core.content.edit
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.features.face_swap.GalbeRioDefaultStyles
import co.garrebex.base.ui.features.face_swap.GalbeRioViewModel
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderViewModel
import co.garrebex.base.ui.features.home.HomeMenuViewModel
import co.garrebex.base.ui.features.remove_ad.RemoveAdsViewModel
import co.garrebex.base.ui.features.trending.TrendingViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import events.AnalyticsEvent
import galberio.GalbeRioStyleRepository
import feed.ArtPrompt
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer
import styles.ArtStyleRepository
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.util.UUID

@Suppress("IMPLICIT_CAST_TO_ANY")
class BackgroundTaskCoroutine (
    val receiver: Any?,        // Instance ban đầu (thay cho 'this: ...')
    val caseIndex: Int         // Chỉ số case (0..16)
) : suspend (CoroutineScope) -> Any? {
    /** The form the shrunk callers use, `app.art.ui.BackgroundTaskCoroutine(receiver, null, case)`; the continuation is not kept. */
    constructor(receiver: Any?, completion: Continuation<*>?, caseIndex: Int) : this(receiver, caseIndex)

    /**
     * The receiver must have the type its case casts to, or the cast throws ClassCastException.
     * The cases that can't compile here are in BackgroundTaskCoroutineUnbuilt (out of the build);
     * an index with no case here does nothing.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            1 -> {
            }
            2 -> {
                // Lấy Context từ receiver
                val androidContext = receiver as Context
                // The preferences file is named by AnalyticsManager.analysisTag, so every call
                // reads and writes the same store.
                val sharedPref = androidContext.getSharedPreferences(
                    AnalyticsManager.analysisTag,
                    Context.MODE_PRIVATE
                )

                var appToken =
                    sharedPref.getString(AnalyticsManager.appUidKey, null)

                // Only the first call with no stored value creates a random UUID; it is saved
                // under appUidKey so later calls return that same id.
                if (appToken == null) {
                    appToken = UUID.randomUUID().toString()
                    sharedPref.edit {
                        putString(AnalyticsManager.appUidKey, appToken)
                    }
                }
                // This case returns the id String, not Unit like most cases.
                return appToken
            }
            4 -> {
                val vm = receiver as GalbeRioViewModel
                vm.onEvent(GalbeRioDefaultStyles.defaultStyle)
            }
            5 -> {
                val vm = receiver as GalbeRioBuilderViewModel
                vm.showError("No faces detected, please try other photos")
            }
            6 -> {
                val homeMenuViewModel = receiver as HomeMenuViewModel
                val artPromptHelper = homeMenuViewModel.feedRepository
                // The feeds are loaded only while the cached list is empty, so a non-empty cache
                // is reused as it is.
                if (artPromptHelper.feeds.isEmpty()) {
                    artPromptHelper.loadFeeds()
                }
                val cachedArtPrompts = artPromptHelper.feeds
                val currentState = homeMenuViewModel.uiState.value

                // The type strings must match exactly, so each filtered list holds only prompts of
                // one ArtType.
                fun filterArtPrompts(type: String): List<ArtPrompt> {
                    return cachedArtPrompts.filter { it.type == type }
                }

                // copy keeps every other state field; trending is taken from all prompts, so a
                // trending FACE_SWAP prompt shows up in both trending and galbeRioStyles.
                homeMenuViewModel.setState(
                    currentState.copy(
                        trending = cachedArtPrompts.filter { it.isTrending },
                        galbeRioStyles = filterArtPrompts(ArtType.FACE_SWAP.type),
                        filters = filterArtPrompts(ArtType.IMG_IMG.type)
                    )
                )
            }
            8 -> {
                val vm = receiver as RemoveAdsViewModel
                // Both fields get the same fixed screen name.
                vm.screenName = "REMOVE_AD"
                vm.source = "REMOVE_AD"
            }
            11 -> {
                // One event is logged per call whatever the list size, and nothing is logged for
                // an empty list; a receiver that is not a List fails the cast.
                if (!(receiver as List<*>).isEmpty()) {
                    AnalyticsManager.logEvent(AnalyticsEvent("product_is_displayed", null))
                }
            }
            14 -> {
                val remoteConfig = C5.l.g()
                val s = remoteConfig.getString("new_styles_data")
                // The decoded text is used only to build the file name, while the raw string s is
                // what the downloader gets.
                val decodeURL = URLDecoder.decode(s, "UTF-8")
                // Example: "a%2Fb%2Fstyles.json?x=1" decodes to "a/b/styles.json?x=1"; the last
                // path segment is "styles.json?x=1", and cutting at "?" gives "styles.json".
                val res = decodeURL.split("/").last().split("?").first()
                val styleManager = receiver as ArtStyleRepository
                val localDataStyle = styleManager.styles

                val file = File(styleManager.context.filesDir, res)
                // A file that already exists is reused without downloading, so a new config string
                // ending in the same name still reads the old content.
                if (!file.exists()) {
                    styleManager.downloader.download(file, s)

                    // The check repeats after the download because download can return without
                    // having created the file.
                    if (!file.exists()) {
                        throw IOException("can not download to ${file.path}")
                    }
                }
                val content = file.readText()

                // The list is cleared before decodeFromString runs, so malformed JSON leaves the
                // styles list empty when the exception escapes.
                localDataStyle.clear()
                // This case returns the Boolean from addAll instead of Unit.
                return localDataStyle.addAll(styleManager.json.decodeFromString(ListSerializer(ArtStyle.serializer()), content))
            }
            15 -> {
                val remoteConfig = C5.l.g()
                val s = remoteConfig.getString("face_swap_data")
                val decodeURL = URLDecoder.decode(s, "UTF-8")
                val res = decodeURL.split("/").last().split("?").first()

                val styleManager = receiver as GalbeRioStyleRepository
                val localDataStyle = styleManager.styles

                val file = File(styleManager.context.filesDir, res)
                if (!file.exists()) {
                    styleManager.downloader.download(file, s)

                    if (!file.exists()) {
                        throw IOException("can not download to ${file.path}")
                    }
                }

                val content = file.readText()

                localDataStyle.clear()
                localDataStyle.addAll(styleManager.json.decodeFromString(ListSerializer(GalbeRioStyle.serializer()), content))
                // isLoaded is set only after the decode and addAll succeed; a failed download or
                // decode leaves it unchanged.
                styleManager.isLoaded = true
            }
        }
        return Unit
    }
}
