package screens

import O0.call
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.ui.screens.CropArgument
import app.ui.screens.PremiumScreen
import co.garrebex.base.ui.global.AppPremiumViewModel

/**
 * The crop screen's entry (the shrunk code calls it PremiumScreen), in the form the navigation
 * calls it: with the composer passed by hand. The crop argument is required.
 */
object PremiumScreenKt {
    @JvmStatic
    fun PremiumScreen(
        navController: NavHostController?,
        cropArgument: CropArgument?,
        premiumViewModel: AppPremiumViewModel?,
        composer: Composer?,
        changed: Int
    ) {
        composer!!.call {
            if (premiumViewModel != null) {
                PremiumScreen(navController!!, cropArgument!!, premiumViewModel)
            } else {
                PremiumScreen(navController!!, cropArgument!!)
            }
        }
    }
}
