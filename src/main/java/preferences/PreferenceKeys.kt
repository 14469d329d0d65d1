package preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of display settings in the app's DataStore ([storage.dataStore]). */
object PreferenceKeys {
    /** Name of the chosen theme mode (Light, Dark or System); absent means follow the system. */
    val themeMode: Preferences.Key<String> = stringPreferencesKey("theme_mode")
}
