package app.routing

/** Navigation's NavController under the name the navigation graph takes it by. */
typealias RouteController = androidx.navigation.NavController
