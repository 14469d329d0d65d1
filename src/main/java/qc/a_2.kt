package qc

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** androidx DataStore's `PreferencesKt` under its shrunk name; only what the code calls. */
object a_2 {
    /** `store.edit(transform)`: runs [transform] on the stored preferences and saves the result. */
    @JvmStatic
    suspend fun l(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit(transform)
}
