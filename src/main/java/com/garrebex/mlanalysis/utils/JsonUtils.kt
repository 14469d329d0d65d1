package com.garrebex.mlanalysis.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.m_2
import com.google.gson.t_2
import jsoncontext.JsonContext

class JsonUtils {

    /** Maps JSON primitives and arrays to plain Kotlin values and back. */
    class AnyTypeAdapter : t_2<Any>, m_2<Any> {
        override fun b(
            json: JsonElement?,
            context: JsonContext?
        ): Any {
            // JSON objects and JSON null throw IllegalArgumentException; arrays are converted
            // element by element, so nested arrays become nested lists.
            return when (json) {
                is JsonPrimitive -> {
                    val jsonPrimitive = json.asJsonPrimitive
                    // Any primitive that is neither Boolean nor Number is returned as a string.
                    when (jsonPrimitive.value) {
                        is Boolean -> jsonPrimitive.asBoolean
                        is Number -> jsonPrimitive.asNumber
                        else -> jsonPrimitive.asString
                    }
                }

                is JsonArray -> json.asJsonArray.map { b(it, context) }
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }

        override fun a(
            src: Any?,
            context: JsonContext?
        ): JsonElement {
            // Without a context, every value, even a non-null one, becomes JsonNull.
            return context?.serialize(src) ?: JsonNull.INSTANCE
        }
    }
}
