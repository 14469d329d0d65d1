package app.routing

/** Navigation's argument type (NavType) under the name the navigation graph uses. */
typealias ArgType<T> = androidx.navigation.NavType<T>
