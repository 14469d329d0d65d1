package routes

/** The destinations that code leaves by name ([navigation.Screens]) under a second name. */
typealias NavDestinations = navigation.Screens
