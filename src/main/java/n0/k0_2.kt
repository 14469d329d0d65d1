package n0

/** Compose foundation's `ScrollState` under its shrunk name. */
typealias k0_2 = androidx.compose.foundation.ScrollState
