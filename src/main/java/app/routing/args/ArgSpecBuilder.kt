package app.routing.args

/** Navigation's argument builder (NavArgumentBuilder) under the name the navigation graph uses. */
typealias ArgSpecBuilder = androidx.navigation.NavArgumentBuilder
