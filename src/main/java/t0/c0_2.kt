package t0

/** Compose's `PaddingValues` (the padding a Scaffold hands its content) under its shrunk name. */
typealias c0_2 = androidx.compose.foundation.layout.PaddingValues
