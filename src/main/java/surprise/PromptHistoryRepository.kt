package surprise

import android.content.Context
import app.tasks.CoroutineStateMachine
import com.bumptech.glide.d_2
import download.NetworkFileDownloader
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import storage.LocalStorage

/**
 * The "Surprise me" prompts. The download, or the read of the stored copy when remote config
 * `surprise_me_version` is not newer than the stored version, is CoroutineBody case 5, which
 * [fetch] runs under CoroutineStateMachine case 2's 5 s timeout; the prompts bundled in the assets
 * stand in while neither is there.
 */
class PromptHistoryRepository(
    val context: Context,
    val client: NetworkFileDownloader,
    val json: Json,
    val settings: LocalStorage,
) {
    /** The prompts of the downloaded or stored file; empty until [fetch] has read one. */
    val prompts = ArrayList<String>()

    /** The prompts bundled with the app. */
    val fallbackPrompts: List<String> by lazy {
        json.decodeFromString(ListSerializer(String.serializer()), d_2.w(context, BUNDLED_ASSET))
    }

    /** Refreshes [prompts]; a failure or a timeout is logged and keeps the prompts there were. */
    suspend fun fetch() {
        CoroutineStateMachine(this, null, 2).invoke(null)
    }

    /**
     * A random prompt, preferring those that name [style] so the surprise suits the chosen style.
     * The prompts are fetched first when there are none yet; "" when no prompt can be had.
     */
    suspend fun get(style: String): String {
        if (prompts.isEmpty()) {
            fetch()
        }
        val pool = prompts.ifEmpty { fallbackPrompts }.toList()
        val matching = pool.filter { style.isNotBlank() && it.contains(style, ignoreCase = true) }
        return matching.ifEmpty { pool }.randomOrNull()?.trim() ?: ""
    }

    companion object {
        const val BUNDLED_ASSET = "jsons/surprise_me_prompts.json"
    }
}
