package storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * A DataStore edit that stores one purchase flag: [flag] 0 is premium ([LocalStorage.PREMIUM_KEY]),
 * 2 is remove-ads ([LocalStorage.REMOVE_ADS_KEY]). Used as `dataStore.edit(FlagEditor(value, null, 0))`.
 */
class FlagEditor(
    private val value: Boolean,
    // The slot of the coroutine that created the edit; an edit needs none, callers pass null.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    flag: Int,
) : suspend (MutablePreferences) -> Unit {

    private val key: Preferences.Key<Boolean> = when (flag) {
        0 -> LocalStorage.PREMIUM_KEY
        2 -> LocalStorage.REMOVE_ADS_KEY
        // An unknown flag would write nowhere meaningful, so it fails where it is built.
        else -> throw IllegalArgumentException("No purchase flag $flag")
    }

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = value
    }
}
