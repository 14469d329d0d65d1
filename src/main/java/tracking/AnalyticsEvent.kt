package tracking

import android.os.Bundle

/**
 * An analytics event: a name and its parameters. Parameters with a null value are left out, as no
 * tracker can send a null.
 */
class AnalyticsEvent(val name: String, properties: Map<String, Any?>?) {

    /** The non-null parameters, in the order given; null when the event has none. */
    val properties: MutableMap<String, Any>? = properties?.let { given ->
        val kept = LinkedHashMap<String, Any>()
        for ((key, value) in given) {
            if (value != null) kept[key] = value
        }
        kept
    }

    /** [properties] under the name the trackers use. */
    val params: MutableMap<String, Any>? get() = properties

    /** The parameters as a Bundle, the form Firebase and Facebook take. */
    fun toBundle(): Bundle = bundleOf(properties.orEmpty())

    override fun toString(): String = "AnalyticsEvent(name=$name, properties=$properties)"
}

/**
 * Puts each value in the Bundle under its own type where a Bundle has one; any other value
 * (a list, a map) goes in as its text.
 */
internal fun bundleOf(values: Map<String, Any>): Bundle {
    val bundle = Bundle()
    for ((key, value) in values) {
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
    return bundle
}
