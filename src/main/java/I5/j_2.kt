/*
 * Runs as a two-argument function whose first argument is the composer: invoke casts it to
 * Composer and calls TxtToImgScreen with the captured controller, arguments and view models, so
 * the screen is rebuilt from exactly what it was first given.
 */
package I5

import androidx.compose.runtime.Composer

import androidx.navigation.NavHostController
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.TxtToImgArgs
import co.garrebex.base.ui.features.txt_to_img.TxtToImgScreen
import co.garrebex.base.ui.features.txt_to_img.prompt_builder.PromptBuilderViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel

/** Restart block of the text-to-image screen: composes it again with the same arguments. */
class j_2(
    private val navController: NavHostController,
    private val args: TxtToImgArgs?,
    private val promptGenerateViewModel: PromptGenerateViewModel?,
    private val promptBuilderViewModel: PromptBuilderViewModel?,
    private val appPremiumViewModel: AppPremiumViewModel?,
    private val discoveryViewModel: DiscoveryViewModel?,
    private val changed: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The second argument is not read; only the captured changed flags reach the screen.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Bit 0 is set before updateChangedFlags: a captured changed of 6 goes in as 7.
        TxtToImgScreen(
            navController, args, promptGenerateViewModel, promptBuilderViewModel, appPremiumViewModel,
            discoveryViewModel, composer as Composer, O0.b_2.z(changed or 1)
        )
        return Unit
    }
}
