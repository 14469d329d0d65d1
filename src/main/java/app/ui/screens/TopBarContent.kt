package app.ui.screens

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import co.garrebex.base.R
import co.garrebex.base.ui.features.img_to_img.GenerationTopBar

/** The crop screen's top bar as a composable lambda (kind 1): its title and a back button. */
class TopBarContent(
    private val navController: NavController,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        check(kind == 1) { "TopBarContent kind $kind" }
        (composer as Composer).call {
            GenerationTopBar(stringResource(R.string.crop_title)) { navController.popBackStack() }
        }
        return Unit
    }
}
