package n0

/** Compose foundation's `MutatePriority` under its shrunk name. */
typealias U_2 = androidx.compose.foundation.MutatePriority
