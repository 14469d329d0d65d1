package navigation

/** The navigation controller under the name the face-swap builder's content uses. */
typealias NavController = androidx.navigation.NavController
