package app.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** [text] decoded with [serializer] (Json.decodeFromString), as the route arguments are read. */
fun <T> Json.decode(serializer: KSerializer<T>, text: String): T = decodeFromString(serializer, text)

/**
 * [value] encoded with [serializer] (Json.encodeToString), as the route arguments are written; a
 * left-out (null) argument stays null.
 */
fun <T> Json.encode(serializer: KSerializer<T>, value: T?): String? = value?.let { encodeToString(serializer, it) }
