package com.google.android.gms.internal.play_billing

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * A class the shrinker merged several of the app's classes into: the common base of small value
 * types (the art-generation screen's events are kind 9, the metadata signatures kind 14) and,
 * in its companion, helpers of other classes. [kind] tells the merged classes apart.
 */
abstract class p0_2(val kind: Int) {
    /** A short text form of the value; each kind that has one overrides it. */
    open fun c(): String = toString()

    companion object {
        /**
         * The plain value of [element], for event parameters: a string, a Boolean, a Long or
         * Double, a list or a map of such values; JSON null is null.
         */
        @JvmStatic
        fun k(element: JsonElement): Any? = when (element) {
            JsonNull -> null
            is JsonPrimitive -> when {
                element.isString -> element.content
                else -> element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
            }
            is JsonArray -> element.map { k(it) }
            is JsonObject -> element.mapValues { k(it.value) }
        }
    }
}
