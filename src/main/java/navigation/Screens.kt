package navigation

/** Destinations of the app's navigation graph that code leaves by name, with their routes. */
enum class Screens(val route: String) {
    SUBSCRIPTION("subscription_screen"),
    INTRO("intro_screen"),
    HOME("home_screen"),
    SETTINGS("setting_screen"),
}
