package preferences

/** The DataStore class under the name some callers import. */
typealias MutablePreferences = androidx.datastore.preferences.core.MutablePreferences
