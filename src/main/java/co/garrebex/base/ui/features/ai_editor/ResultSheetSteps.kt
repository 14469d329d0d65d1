package co.garrebex.base.ui.features.ai_editor

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.ui.galberio.AbstractEncoder

/**
 * A dialog's upgrade button: the dialog closes and the paywall opens from the face-swap result
 * for the ad-limit offer ([kind] 4) or after no ad could be shown (5).
 */
class DismissAndNavigateAction(
    private val dialogState: MutableState<Any?>,
    private val navController: NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialogState.value = false
        AbstractEncoder.navigateToSubscription(navController, if (kind == 4) "AD_LIMIT" else "NO_AD")
    }
}

/**
 * The photo-source sheet's camera choice (kind 2), as the face-swap result names it: the first
 * commit's [CoroutineLaunchAction], whose launched step closes that sheet and opens the camera's.
 */
typealias SheetSwitchAction = CoroutineLaunchAction
