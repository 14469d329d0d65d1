/*
 * Converts Gson JSON trees into plain Kotlin values (Boolean, Number, String, or List of these)
 * and hands serialization back to the Gson context. Deserialization recurses through arrays, so
 * nested arrays become nested lists.
 */
package com.garrebex.mlanalysis.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class JsonUtils {

    /** Maps JSON primitives and arrays to plain Kotlin values and back. */
    class AnyTypeAdapter : JsonDeserializer<Any>, JsonSerializer<Any> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Any {
            // JsonObject and JsonNull elements fall to the else branch and throw, including nulls
            // or objects nested inside an array.
            return when (json) {
                is JsonPrimitive -> {
                    val jsonPrimitive = json.asJsonPrimitive
                    when {
                        jsonPrimitive.isBoolean -> jsonPrimitive.asBoolean
                        // Numbers come back as a general Number, not narrowed to Int or Double.
                        jsonPrimitive.isNumber -> jsonPrimitive.asNumber
                        else -> jsonPrimitive.asString
                    }
                }

                is JsonArray -> json.asJsonArray.map { deserialize(it, typeOfT, context) }
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }

        override fun serialize(
            src: Any?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // With no context, any src, even non-null, serializes to JsonNull.
            return context?.serialize(src) ?: JsonNull.INSTANCE
        }
    }
}
