package preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import storage.dataStore as appDataStore

/**
 * The app's DataStore under the name some callers import; it is [storage.dataStore] itself, since a
 * second delegate on the same file would fail at run time.
 */
val Context.dataStore: DataStore<Preferences>
    get() = appDataStore
