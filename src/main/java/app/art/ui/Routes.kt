package app.art.ui

/** Screens the art composables open by themselves, with their route. */
enum class Routes(val route: String) {
    PREMIUM("subscription_screen"),
}
