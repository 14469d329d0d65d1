package androidx.lifecycle

/** Lifecycle under its shrunk name. */
typealias q_2 = Lifecycle
