package navigation

/** Navigation's `NavController` under the name the style-sheet step opens the paywall with. */
typealias NavigationController = androidx.navigation.NavController
