package O0

import androidx.compose.runtime.ScopeUpdateScope

/** The runtime's ScopeUpdateScope (the restart scope) under its shrunk name. */
typealias r0_2 = ScopeUpdateScope
