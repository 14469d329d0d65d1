package androidx.lifecycle

/** Lifecycle's ViewModelStoreOwner under its shrunk name. */
typealias i0_2 = ViewModelStoreOwner
