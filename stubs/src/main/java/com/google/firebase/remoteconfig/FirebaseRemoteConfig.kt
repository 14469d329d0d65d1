// Stand-in for Firebase Remote Config (an outside service that can't be had here): it serves
// only the default values that the app ships, never fetched ones.
package com.google.firebase.remoteconfig

import androidx.annotation.XmlRes
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

/**
 * Remote config whose values are the app's defaults. As in Firebase, a key with no value reads as
 * the static default ("", 0, false), and so does a value that can't be read as the asked type.
 */
class FirebaseRemoteConfig private constructor() {
    // Replaced as a whole by each setDefaultsAsync call, as Firebase does.
    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    fun getString(key: String): String = defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    fun getLong(key: String): Long =
        defaults[key]?.trim()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getBoolean(key: String): Boolean {
        val value = defaults[key] ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return when {
            TRUE_REGEX.matches(value) -> true
            FALSE_REGEX.matches(value) -> false
            else -> DEFAULT_VALUE_FOR_BOOLEAN
        }
    }

    /** Sets the defaults from a map; each value is kept as its string form. */
    fun setDefaultsAsync(defaults: Map<String, Any>) {
        this.defaults = defaults.mapValues { (_, value) -> value.toString() }
    }

    /**
     * Sets the defaults from an XML resource of the form
     * `<defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>`, read through the
     * context of [FirebaseApp].
     */
    fun setDefaultsAsync(@XmlRes resourceId: Int) {
        val resources = FirebaseApp.getInstance().applicationContext.resources
        val parsed = LinkedHashMap<String, String>()
        resources.getXml(resourceId).use { parser ->
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        // An entry counts only when it has both a key and a value.
                        if (parser.name == "entry") {
                            if (key != null && value != null) parsed[key] = value
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        }
        defaults = parsed
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        // The strings Firebase reads as booleans.
        private val TRUE_REGEX = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val FALSE_REGEX = Regex("^(0|false|f|no|n|off|)$", RegexOption.IGNORE_CASE)

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
