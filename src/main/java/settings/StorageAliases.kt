package settings

/** The app's DataStore accessor ([storage.DataStoreAccess]) under the names some callers import. */
typealias SettingsStores = storage.DataStoreAccess

/** See [SettingsStores]. */
typealias LanguagePreferences = storage.DataStoreAccess

/** The storage holder that carries the context (`AppCoroutineTask` gets a [storage.LocalStorage]). */
typealias ContextHolder = storage.LocalStorage
