package Od

/** Lifecycle's ViewModelProvider.Factory (nullable, as Hilt's factory lookup gives it) under its shrunk name. */
typealias f_2 = androidx.lifecycle.ViewModelProvider.Factory?
