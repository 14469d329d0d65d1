package co.garrebex.base.ui.features.ai_editor

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import co.garrebex.base.ui.features.img_to_img.navigateToPremium

/**
 * Navigation from a dialog (kind 6: the ad-limit dialog of text to image goes to the paywall);
 * the dialog's [dialogState] is cleared first.
 */
class NavigateLambda(
    private val navController: NavController,
    private val dialogState: MutableState<Any?>,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        check(kind == 6) { "NavigateLambda kind $kind" }
        dialogState.value = false
        navController.navigateToPremium("TEXT_TO_IMAGE", "AD_LIMIT")
        return Unit
    }
}
