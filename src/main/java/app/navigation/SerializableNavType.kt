/*
 * Carries a serializable argument through navigation as encoded text: put writes it into a Bundle
 * with StartupFlows.flow, and get and parseValue decode it with the same serializer.
 */
package app.navigation

import android.os.Bundle
import app.routing.ArgType
import app.startup.StartupFlows
import app.validation.Serializer

class SerializableNavType<T>(
    val serializer: Serializer<T>
) : ArgType<T?>(
    isNullableAllowed = true
) {
    override fun get(bundle: Bundle, key: String): T? {
        // A missing key gives null without any decoding.
        val value = bundle.getString(key) ?: return null
        return StartupFlows.flow.decode(serializer, value)
    }

    override fun parseValue(value: String): T? {
        return StartupFlows.flow.decode(serializer, value)
    }

    override fun put(bundle: Bundle, key: String, value: T?) {
        bundle.putString(key, StartupFlows.flow.encode(serializer, value))
    }
}
