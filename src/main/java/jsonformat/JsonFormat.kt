package jsonformat

import kotlinx.serialization.json.Json

/** kotlinx.serialization's Json under its shrunk name: [Default] is `Json.Default`. */
object JsonFormat {
    @JvmField
    val Default: Json = Json.Default
}
