package surprise

import android.content.Context
import app.remoteconfig.RemoteConfigValues
import com.bumptech.glide.d_2
import download.NetworkFileDownloader
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import logging.Logger
import storage.LocalStorage

/**
 * The "Surprise me" prompts. They are downloaded from [promptsUrl] into
 * `dataDir/surprise_me_prompts.json` when remote config `surprise_me_version` is newer than the
 * version stored with the last download, and otherwise read from that stored copy; the prompts
 * bundled in the assets stand in while neither is there.
 */
class PromptHistoryRepository(
    val context: Context,
    val client: NetworkFileDownloader,
    val json: Json,
    val settings: LocalStorage,
    private val promptsUrl: String = PROMPTS_URL,
) {
    /** The prompts of the downloaded or stored file; empty until [fetch] has read one. */
    val prompts = ArrayList<String>()

    /** The prompts bundled with the app. */
    val fallbackPrompts: List<String> by lazy {
        json.decodeFromString(listSerializer, d_2.w(context, BUNDLED_ASSET))
    }

    private val lock = Mutex()

    /**
     * Refreshes [prompts] from a new download or the stored copy. A failure is logged and keeps
     * the prompts there were; a download is saved as the new version only once it decodes, so a
     * failed one is tried again next time.
     */
    suspend fun fetch() {
        lock.withLock { refresh() }
    }

    /**
     * A random prompt, preferring those that name [style] so the surprise suits the chosen style.
     * The prompts are fetched first when there are none yet; "" when no prompt can be had.
     */
    suspend fun get(style: String): String {
        val pool = lock.withLock {
            if (prompts.isEmpty()) {
                refresh()
            }
            prompts.ifEmpty { fallbackPrompts }.toList()
        }
        val matching = pool.filter { style.isNotBlank() && it.contains(style, ignoreCase = true) }
        return matching.ifEmpty { pool }.randomOrNull()?.trim() ?: ""
    }

    private suspend fun refresh() {
        try {
            val stored = settings.get(LocalStorage.SURPRISE_ME_VERSION_KEY) ?: 0
            val remote = RemoteConfigValues.getInstance().getLong(VERSION_KEY).toInt()
            val loaded = if (stored < remote) {
                // Same file name as the stored copy, so the download replaces it.
                val file = runInterruptible(Dispatchers.IO) { client.download(promptsUrl, FILE_NAME, FILE_EXTENSION) }
                val downloaded = decode(file)
                settings.saveSurpriseMeVersion(remote)
                downloaded
            } else {
                val file = File(context.dataDir, FILE_NAME + FILE_EXTENSION)
                // Nothing was ever downloaded (no version yet): the bundled prompts serve.
                if (!file.exists()) return
                decode(file)
            }
            prompts.clear()
            prompts.addAll(loaded)
        } catch (e: IOException) {
            Logger.tag(TAG).w(e, "surprise-me prompts not loaded")
        } catch (e: IllegalArgumentException) {
            // A file that doesn't decode (SerializationException).
            Logger.tag(TAG).w(e, "surprise-me prompts not decoded")
        }
    }

    private suspend fun decode(file: File): List<String> =
        withContext(Dispatchers.IO) { json.decodeFromString(listSerializer, file.readText()) }

    companion object {
        const val TAG = "PromptHistoryRepository"

        /** Remote-config key of the prompts file's version. */
        const val VERSION_KEY = "surprise_me_version"

        /** Where the app's prompts file is published. */
        const val PROMPTS_URL =
            "https://storage.example/v0/b/prompts-bucket/o/public%2Fsurprise_me_prompts.json?alt=media"

        const val FILE_NAME = "surprise_me_prompts"
        const val FILE_EXTENSION = ".json"
        const val BUNDLED_ASSET = "jsons/surprise_me_prompts.json"

        private val listSerializer = ListSerializer(String.serializer())
    }
}
