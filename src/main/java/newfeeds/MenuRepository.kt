package newfeeds

import android.content.Context
import app.remoteconfig.RemoteConfigValues
import download.NetworkFileDownloader
import feeds.NewFeedsState
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import logging.Logger

/**
 * The new feeds of the Home menu and the Trending screen: the JSON list whose URL remote config
 * holds under `new_feeds_data`, downloaded once and kept in memory.
 */
class MenuRepository(
    val context: Context,
    val json: Json,
    val downloader: NetworkFileDownloader,
) {
    /** The loaded feeds; empty until [loadFeeds] succeeds. */
    val feeds = ArrayList<NewFeedsState>()

    private val lock = Mutex()

    /** Replaces [feeds] with the online list; a failure is logged and leaves [feeds] as it was. */
    suspend fun loadFeeds() {
        lock.withLock {
            try {
                val url = RemoteConfigValues.getInstance().getString(FEEDS_DATA_KEY)
                // A blank or malformed URL fails as IllegalArgumentException, caught below.
                val file = withContext(Dispatchers.IO) { downloader.getFile(url) }
                val loaded = json.decodeFromString(ListSerializer(NewFeedsState.serializer()), file.readText())
                feeds.clear()
                feeds.addAll(loaded)
            } catch (e: IOException) {
                Logger.tag(TAG).w(e, "new feeds not loaded")
            } catch (e: IllegalArgumentException) {
                // A file that doesn't decode (SerializationException).
                Logger.tag(TAG).w(e, "new feeds not decoded")
            }
        }
    }

    /** The feeds, loaded first when there are none yet. */
    suspend fun news(): List<NewFeedsState> {
        if (feeds.isEmpty()) {
            loadFeeds()
        }
        return lock.withLock { feeds.toList() }
    }

    companion object {
        const val TAG = "MenuRepository"

        /** Remote-config key of the feeds list's URL. */
        const val FEEDS_DATA_KEY = "new_feeds_data"
    }
}
