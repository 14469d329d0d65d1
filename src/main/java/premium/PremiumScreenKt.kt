package premium

import O0.call
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.premium.screen.GalleryArg
import co.garrebex.base.ui.features.img_to_img.gallery.GalleryScreen
import co.garrebex.base.ui.global.AppPremiumViewModel

/**
 * The gallery screen's entry (the shrunk code calls it PremiumScreen), in the form the navigation
 * calls it: with the composer passed by hand. The premium view model is the caller's and unused.
 */
object PremiumScreenKt {
    @JvmStatic
    fun PremiumScreen(
        navController: NavHostController?,
        arg: GalleryArg?,
        premiumViewModel: AppPremiumViewModel?,
        composer: Composer?,
        changed: Int
    ) {
        composer!!.call { GalleryScreen(navController!!, arg) }
    }
}
