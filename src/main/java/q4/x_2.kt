package q4

/** Navigation `NavHostController` under its shrunk name. */
typealias x_2 = androidx.navigation.NavHostController
