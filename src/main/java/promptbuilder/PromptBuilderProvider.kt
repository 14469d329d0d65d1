package promptbuilder

import android.content.Context
import com.bumptech.glide.d_2
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The prompt builder's phrases by group, read once from the bundled
 * `jsons/prompt_builder_content.json` and kept in [cache].
 */
class PromptBuilderProvider(
    val context: Context,
    val json: Json,
) {
    /** The phrases of each group; empty until [content] has read the asset. */
    val cache = LinkedHashMap<PromptBuilderContent, List<String>>()

    /**
     * The phrases of each group, read from the asset on the first call. The asset is decoded
     * before [cache] is touched, so a failure (it throws) leaves the cache empty for a retry.
     */
    @Synchronized
    fun content(): Map<PromptBuilderContent, List<String>> {
        if (cache.isEmpty()) {
            val text = d_2.w(context, ASSET)
            cache.putAll(json.decodeFromString(serializer, text))
        }
        return cache
    }

    companion object {
        const val ASSET = "jsons/prompt_builder_content.json"

        private val serializer =
            MapSerializer(PromptBuilderContent.serializer(), ListSerializer(String.serializer()))
    }
}
