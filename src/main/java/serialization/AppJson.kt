package serialization

import com.google.android.gms.internal.play_billing.p0_2
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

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

    /**
     * The plain value of [element] for event parameters (a string, Boolean, number, list or map;
     * JSON null is null), the same conversion the store manager uses.
     */
    fun toValue(element: JsonElement): Any? = p0_2.k(element)
}
