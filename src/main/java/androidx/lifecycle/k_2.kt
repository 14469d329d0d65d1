package androidx.lifecycle

/** Lifecycle's HasDefaultViewModelProviderFactory under its shrunk name. */
typealias k_2 = HasDefaultViewModelProviderFactory
