package q4

/** Navigation's NavBackStackEntry under its shrunk name. */
typealias i_2 = androidx.navigation.NavBackStackEntry
