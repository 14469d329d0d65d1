package O0

import androidx.compose.runtime.CompositionLocalMap

/** The runtime's CompositionLocalMap under its shrunk name. */
typealias l0_2 = CompositionLocalMap
