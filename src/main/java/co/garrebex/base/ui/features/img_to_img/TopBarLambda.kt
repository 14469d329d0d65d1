package co.garrebex.base.ui.features.img_to_img

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import co.garrebex.base.R

/**
 * The top bar content of a generation screen as a composable lambda; [kind] 2 is the
 * text-to-image screen's: the keyboard closes before going back.
 */
class TopBarLambda(
    private val navController: NavController,
    private val focusManager: FocusManager,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        check(kind == 2) { "TopBarLambda kind $kind" }
        (composer as Composer).call {
            GenerationTopBar(stringResource(R.string.txt_to_img_title)) {
                focusManager.clearFocus()
                navController.popBackStack()
            }
        }
        return Unit
    }
}
