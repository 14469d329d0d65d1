package styles

import android.content.Context
import app.camera.CrashReporter
import com.bumptech.glide.d_2
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import logging.Logger

/**
 * Which AT server style stands for each app style: [styleGroups] maps an AT style name to the ids
 * of the app styles it renders, read from the asset `jsons/at_style_groups.json`.
 */
class AtStyleMatcher(val context: Context, val json: Json) {

    /** AT style name -> app style ids; empty when the asset can't be read, so every style gets the default. */
    val styleGroups: Map<String, List<Int>> by lazy {
        try {
            json.decodeFromString(
                MapSerializer(String.serializer(), ListSerializer(Int.serializer())),
                d_2.w(context, ASSET),
            )
        } catch (e: Exception) {
            Logger.tag("AtStyleMatcher")
            CrashReporter.logError(e.toString())
            emptyMap()
        }
    }

    private companion object {
        const val ASSET = "jsons/at_style_groups.json"
    }
}
