package storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/** File name of the app's Preferences DataStore (`files/datastore/app_settings.preferences_pb`). */
const val APP_DATASTORE_NAME = "app_settings"

/**
 * The app's one Preferences DataStore. The delegate keeps a single instance per process, built on
 * the application context, so every [LocalStorage] and every screen that reads `context.dataStore`
 * sees the same values.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = APP_DATASTORE_NAME)

/** Code of the language the user picked ("en", "vi", ...); absent until one is picked. */
val languageCodeKey: Preferences.Key<String> = stringPreferencesKey("language_code")

/** True until the first run has been completed; a missing value reads as a first open. */
val IS_FIRST_OPEN: Preferences.Key<Boolean> = booleanPreferencesKey("is_first_open")

/**
 * The accessor of [dataStore] under the name callers use (`DataStoreAccess.dataStore(context)`),
 * for code that reaches the store through an object rather than the extension property.
 */
object DataStoreAccess {
    fun dataStore(context: Context): DataStore<Preferences> = context.dataStore

    fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore
}
