package co.garrebex.base.ui.features.home

import androidx.navigation.NavController
import model.HomeMenuItem

/** The home screen's navigation under the name the navigation graph calls it by. */
object HomeNavigation {
    /** Opens the screen of [item]'s art type ([navigateToArtType]). */
    @JvmStatic
    fun openFeature(navController: NavController, item: HomeMenuItem) = navigateToArtType(navController, item)
}
