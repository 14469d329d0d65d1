package versioning

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import storage.LocalStorage

/**
 * The DataStore edit that stores the version of the downloaded surprise-me prompts
 * ([LocalStorage.SURPRISE_ME_VERSION_KEY]); the continuation argument of its compiled form is
 * not kept.
 */
class SaveVersion(private val version: Int, completion: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[LocalStorage.SURPRISE_ME_VERSION_KEY] = version
    }
}
