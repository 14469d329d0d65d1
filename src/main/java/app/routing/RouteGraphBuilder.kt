package app.routing

/** Navigation's graph builder (NavGraphBuilder) under the name the navigation graph fills. */
typealias RouteGraphBuilder = androidx.navigation.NavGraphBuilder
