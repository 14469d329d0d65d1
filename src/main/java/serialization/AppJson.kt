package serialization

import kotlinx.serialization.json.Json

/**
 * The app's one Json instance: tolerant decoding (unknown keys, lenient syntax, bad values
 * coerced to defaults) and defaults written when encoding.
 */
object AppJson {
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        allowStructuredMapKeys = true
    }
}
