package navigation

/** The saved-state handle whose keys the navigation key filter reads, under its shrunk name. */
typealias KeyStore = androidx.lifecycle.SavedStateHandle
