package flows

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import storage.IS_FIRST_OPEN
import storage.LocalStorage
import storage.languageCodeKey
import preferences.PreferenceKeys

/**
 * One stored value read from the app's DataStore flow: each [Preferences] snapshot of [upstream]
 * is mapped to the value that [id] names.
 *
 * | id | value |
 * |----|-------|
 * | 7  | AT access token, `String?` ([LocalStorage.AT_TOKEN_KEY]) |
 * | 8  | WB auth config, `String?` ([LocalStorage.AUTH_CONFIG_KEY]) |
 * | 10 | language code, `String?` ([languageCodeKey]) |
 * | 11 | premium-style free uses as stored JSON, `String?` ([LocalStorage.STYLE_USAGE_COUNTS_KEY]; decode with [LocalStorage.decodeStyleUsageCounts]) |
 * | 13 | theme mode name, `String?` ([PreferenceKeys.themeMode]) |
 * | 14 | first open, `Boolean`, true when nothing is stored ([IS_FIRST_OPEN]) |
 * | 18 | surprise-me version, `Int`, 0 when nothing is stored ([LocalStorage.SURPRISE_ME_VERSION_KEY]) |
 */
class FlowMapper(private val upstream: Flow<Preferences>, private val id: Int) : Flow<Any?> {

    init {
        // An unknown id is a caller's mistake; failing here beats emitting nulls forever.
        require(id in IDS) { "No stored value has mapper id $id" }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { preferences -> collector.emit(map(preferences)) }
    }

    private fun map(preferences: Preferences): Any? = when (id) {
        7 -> preferences[LocalStorage.AT_TOKEN_KEY]
        8 -> preferences[LocalStorage.AUTH_CONFIG_KEY]
        10 -> preferences[languageCodeKey]
        11 -> preferences[LocalStorage.STYLE_USAGE_COUNTS_KEY]
        13 -> preferences[PreferenceKeys.themeMode]
        14 -> preferences[IS_FIRST_OPEN] ?: true
        else -> preferences[LocalStorage.SURPRISE_ME_VERSION_KEY] ?: 0
    }

    private companion object {
        val IDS = setOf(7, 8, 10, 11, 13, 14, 18)
    }
}
