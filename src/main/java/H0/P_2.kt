package H0

/** compose-material's DrawerState under its shrunk name. */
typealias P_2 = androidx.compose.material.DrawerState
