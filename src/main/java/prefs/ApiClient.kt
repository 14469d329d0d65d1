package prefs

/** DataStore's `MutablePreferences` (the preferences an edit block changes) under the name the code uses. */
typealias ApiClient = androidx.datastore.preferences.core.MutablePreferences
