package navigation

/** Navigation's NavController under the name image to image's photo settings take it by. */
typealias AppNavController = androidx.navigation.NavController
