package runtime

/** Compose `MutableState` under the readable name the decompiled bodies import. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
