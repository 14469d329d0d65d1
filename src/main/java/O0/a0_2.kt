package O0

/** Compose `MutableState` under its shrunk name. */
typealias a0_2<T> = androidx.compose.runtime.MutableState<T>
