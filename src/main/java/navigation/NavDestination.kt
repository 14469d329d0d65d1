package navigation

/** Navigation's destination under the name the back-stack filter takes. */
typealias NavDestination = androidx.navigation.NavDestination
