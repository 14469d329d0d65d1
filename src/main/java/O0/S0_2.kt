package O0

/** Compose `State` under its shrunk name. */
typealias S0_2<T> = androidx.compose.runtime.State<T>
