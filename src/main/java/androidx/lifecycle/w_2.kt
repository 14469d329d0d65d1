package androidx.lifecycle

/** LifecycleOwner under its shrunk name. */
typealias w_2 = LifecycleOwner
