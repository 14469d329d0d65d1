package templates

import android.content.Context
import app.art.ui.MultiComparator
import app.remoteconfig.RemoteConfigValues
import co.garrebex.base.data.art_template.PromptTemplate
import download.NetworkFileDownloader
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import logging.Logger

/**
 * The prompt templates of the Discover section and the template detail screen: the JSON list
 * whose URL remote config holds under `prompt_templates_data`, downloaded once and kept in memory.
 */
class DiscoveryDataLoader(
    val context: Context,
    val json: Json,
    val downloader: NetworkFileDownloader,
) {
    /** Every template of the list, in the file's order; empty until a load succeeds. */
    val templates = ArrayList<PromptTemplate>()

    // The view models load at the same time on start; one download is enough.
    private val lock = Mutex()

    /**
     * The visible templates in the remote config `template_order` order (MultiComparator case 14):
     * those it doesn't name first, in the file's order, then the named ones in its order. A failed
     * load gives an empty list and is tried again on the next call.
     */
    suspend fun loadPromptTemplates(): List<PromptTemplate> {
        val all = lock.withLock {
            if (templates.isEmpty()) {
                load()
            }
            templates.toList()
        }
        return all.filter { it.isVisible }.sortedWith(MultiComparator(14))
    }

    private suspend fun load() {
        try {
            val url = RemoteConfigValues.getInstance().getString(TEMPLATES_DATA_KEY)
            // A blank or malformed URL fails as IllegalArgumentException, caught below.
            val file = withContext(Dispatchers.IO) { downloader.getFile(url) }
            templates.addAll(json.decodeFromString(ListSerializer(PromptTemplate.serializer()), file.readText()))
        } catch (e: IOException) {
            Logger.tag(TAG).w(e, "prompt templates not loaded")
        } catch (e: IllegalArgumentException) {
            // A file that doesn't decode (SerializationException) leaves the list empty.
            Logger.tag(TAG).w(e, "prompt templates not decoded")
        }
    }

    companion object {
        const val TAG = "DiscoveryDataLoader"

        /** Remote-config key of the template list's URL. */
        const val TEMPLATES_DATA_KEY = "prompt_templates_data"
    }
}
