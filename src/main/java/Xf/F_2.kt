package Xf

/** Coroutines `CoroutineScope` under its shrunk name. */
typealias F_2 = kotlinx.coroutines.CoroutineScope
