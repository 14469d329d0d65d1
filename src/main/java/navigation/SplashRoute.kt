package navigation

/** The splash screen's place in the navigation graph, by which the splash leaves it. */
object SplashRoute {
    /** The splash screen's route, the graph's start destination. */
    const val NAVIGATION = "splash_screen"
}
