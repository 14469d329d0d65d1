package storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The app's local key-value storage: typed reads and writes on the Preferences DataStore
 * ([dataStore]) and the keys the app keeps there. Values live in the DataStore, not in this
 * object, so any number of instances share them.
 */
class LocalStorage(val context: Context, val json: Json) {

    init {
        // Every instance reads and writes the same process-wide DataStore, so the latest one can
        // serve the static usage counters (UsageCounters, UsageQuota), which have no context.
        current = this
    }

    val dataStore: DataStore<Preferences>
        get() = context.dataStore

    /** Stores [value] under [key]. */
    suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    /** The value stored under [key], or null when there is none. */
    suspend fun <T> get(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

    /** Removes the value stored under [key]. */
    suspend fun <T> remove(key: Preferences.Key<T>) {
        dataStore.edit { it.remove(key) }
    }

    /** Adds [by] to the count under [key] (a missing count is 0) in one edit; returns the new count. */
    suspend fun addToCount(key: Preferences.Key<Int>, by: Int = 1): Int {
        var updated = 0
        // Read and write happen inside one edit, so concurrent additions are not lost.
        dataStore.edit {
            updated = (it[key] ?: 0) + by
            it[key] = updated
        }
        return updated
    }

    /** The AT access token; an empty string clears it before a refresh. */
    suspend fun saveToken(token: String) = put(AT_TOKEN_KEY, token)

    /** The auth config read by the WB client's interceptor. */
    suspend fun saveAuthConfig(config: String) = put(AUTH_CONFIG_KEY, config)

    suspend fun saveTimesLimit(limit: Int) = put(TIMES_LIMIT_KEY, limit)

    /** Version of the downloaded surprise-me prompt list. */
    suspend fun saveSurpriseMeVersion(version: Int) = put(SURPRISE_ME_VERSION_KEY, version)

    /** Free uses of premium styles, style id to count, written as one JSON object. */
    suspend fun saveStyleUsageCounts(counts: Map<Int, Int>) =
        put(STYLE_USAGE_COUNTS_KEY, json.encodeToString(styleCountsSerializer, counts))

    suspend fun styleUsageCounts(): Map<Int, Int> = decodeStyleUsageCounts(get(STYLE_USAGE_COUNTS_KEY))

    /** Decodes the stored style counts; nothing stored, or text that no longer decodes, is empty. */
    fun decodeStyleUsageCounts(text: String?): Map<Int, Int> {
        if (text.isNullOrEmpty()) return emptyMap()
        return try {
            json.decodeFromString(styleCountsSerializer, text)
        } catch (e: IllegalArgumentException) {
            // A damaged entry must not block style selection; the counts start again from zero.
            emptyMap()
        }
    }

    companion object {
        /** Premium bought (written on every purchase check). */
        val PREMIUM_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("is_premium")

        /** Remove-ads bought (written on every purchase check). */
        val REMOVE_ADS_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("is_remove_ads")

        val AT_TOKEN_KEY: Preferences.Key<String> = stringPreferencesKey("at_access_token")
        val AUTH_CONFIG_KEY: Preferences.Key<String> = stringPreferencesKey("auth_config")

        /** When the countdown offer started, in epoch milliseconds. */
        val OFFER_STARTED_AT_KEY: Preferences.Key<Long> = longPreferencesKey("offer_started_at")

        val TIMES_LIMIT_KEY: Preferences.Key<Int> = intPreferencesKey("times_limit")
        val SURPRISE_ME_VERSION_KEY: Preferences.Key<Int> = intPreferencesKey("surprise_me_version")

        /** JSON object of premium-style free uses, style id to count. */
        val STYLE_USAGE_COUNTS_KEY: Preferences.Key<String> = stringPreferencesKey("style_usage_counts")

        /** A JSON object of string pairs the app keeps for its user id. */
        val appUidKey: Preferences.Key<String> = stringPreferencesKey("app_uid")

        val ART_GENERATOR_USAGE_KEY: Preferences.Key<Int> = intPreferencesKey("art_generator_usage")
        val IMAGE_MORPH_USAGE_KEY: Preferences.Key<Int> = intPreferencesKey("image_morph_usage")
        val SWAP_FACE_USAGE_KEY: Preferences.Key<Int> = intPreferencesKey("swap_face_usage")
        val AI_EDITOR_USAGE_KEY: Preferences.Key<Int> = intPreferencesKey("ai_editor_usage")

        private val styleCountsSerializer = MapSerializer(Int.serializer(), Int.serializer())

        /** The most recently built instance; see the init block. */
        @Volatile
        var current: LocalStorage? = null
            private set

        fun requireCurrent(): LocalStorage =
            current ?: throw IllegalStateException("No LocalStorage has been built yet")

        /**
         * Writes the style counts and returns once they are stored. For Java callers that already
         * run on a background coroutine (UsageQuota.saveUsageCounts).
         */
        @JvmStatic
        fun saveStyleUsageCountsBlocking(counts: Map<Int, Int>) {
            val storage = requireCurrent()
            runBlocking { storage.saveStyleUsageCounts(counts) }
        }
    }
}
