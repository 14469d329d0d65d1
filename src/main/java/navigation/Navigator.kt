package navigation

/** The app's navigation controller under the name the result content uses. */
typealias Navigator = androidx.navigation.NavController
