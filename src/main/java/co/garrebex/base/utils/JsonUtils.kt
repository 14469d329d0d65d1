/*
 * Converts Gson trees into plain values: primitives become Boolean, Number or String, and arrays
 * become ArrayLists filled by recursing over each element. JSON objects, JSON null and a null
 * element all reach the exception branch.
 */
package co.garrebex.base.utils

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonDeserializationContext
import java.lang.reflect.Type
import java.util.ArrayList

class JsonUtils {
    class AnyTypeAdapter : JsonDeserializer<Any> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
            return json.let {
                when {
                    it is JsonPrimitive -> when {
                        it.isBoolean -> it.asBoolean
                        // Returned as a Number, not an Int or Double, so callers pick the numeric
                        // type.
                        it.isNumber -> it.asNumber
                        else -> it.asString
                    }
                    it is JsonArray -> {
                        val list = ArrayList<Any>()
                        for (jsonElement in it) {
                            // Nested arrays become nested lists, and one unsupported element
                            // aborts the whole array.
                            val any = deserialize(jsonElement, typeOfT, context)
                            list.add(any)
                        }
                        list
                    }
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }
        }
    }
}
