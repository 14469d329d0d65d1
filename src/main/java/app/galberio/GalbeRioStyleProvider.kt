package app.galberio

import android.content.Context
import app.camera.CrashReporter
import app.tasks.CoroutineStateMachine
import co.garrebex.base.data.galberio.GalbeRioStyle
import com.bumptech.glide.d_2
import download.NetworkFileDownloader
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import logging.Logger

/**
 * The face-swap templates: the JSON list whose URL remote config holds under `face_swap_data`,
 * or the list bundled in the assets when that can't be had.
 */
class GalbeRioStyleProvider(
    val context: Context,
    val json: Json,
    val settings: NetworkFileDownloader,
) {
    var loaded = false
    val styles = ArrayList<GalbeRioStyle>()

    suspend fun loadStyles(): ArrayList<GalbeRioStyle> {
        try {
            // If the timed work fails or runs past 5000 ms, the catch replaces styles with the
            // bundled list.
            withTimeout(5000L, CoroutineStateMachine(this, null, 29))
        } catch (e: Exception) {
            // fall back to the bundled style list
            Logger.tag("MLStyleProvider")
            CrashReporter.report()
            // Cleared first so the bundled entries do not stack on top of earlier ones.
            styles.clear()

            val loadedStyles = d_2.w(context, "jsons/galberio_styles.json")

            styles
                .addAll(json.decodeFromString(ListSerializer(GalbeRioStyle.serializer()), loadedStyles))

            loaded = false
        }

        return styles

    }

    /** The downloader, under the name the face-swap loading step uses. */
    val downloader: NetworkFileDownloader
        get() = settings

    /** Whether [styles] holds the online list (false while it holds the bundled one). */
    var isLoaded: Boolean
        get() = loaded
        // Its default JVM name, setLoaded, is taken by [loaded]'s setter.
        @JvmName("setIsLoaded")
        set(value) {
            loaded = value
        }

    /** [loadStyles] under the name the face-swap screen's loading step calls. */
    suspend fun load(): ArrayList<GalbeRioStyle> = loadStyles()

    /** The styles, loading them first unless the online list is already there. */
    suspend fun getOnlineStyles(): ArrayList<GalbeRioStyle> = if (loaded) styles else loadStyles()
}
