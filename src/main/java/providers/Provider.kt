package providers

/** Dagger's provider (what Hilt's generated providers implement) under the name ViewModelFactory uses. */
typealias Provider<T> = dagger.internal.Provider<T>
