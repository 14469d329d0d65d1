package app.art.style

import app.remoteconfig.RemoteConfigValues
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import serialization.AppJson

/**
 * Names of the styles free users may use (remote config `ml_style_free`, a JSON list); the style
 * picker marks their cards. An unreadable value gives no names.
 */
fun initialStyleList(): List<String> =
    try {
        AppJson.json.decodeFromString(
            ListSerializer(String.serializer()),
            RemoteConfigValues.getFirebaseRemoteConfig().getString("ml_style_free"),
        )
    } catch (e: Exception) {
        emptyList()
    }
