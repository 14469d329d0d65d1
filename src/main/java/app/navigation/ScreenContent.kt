package app.navigation

/** The navigation graph's destination bodies ([ComposeRouteBuilder]) under the name the graph builds them by. */
typealias ScreenContent = ComposeRouteBuilder
