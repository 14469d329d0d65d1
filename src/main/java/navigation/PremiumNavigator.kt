package navigation

import androidx.navigation.NavController
import app.result.arg.ResultViewArg
import app.ui2.AppUiUtils

/** The results' way to the paywall under the name the text-to-image style check calls. */
object PremiumNavigator {
    /** As [AppUiUtils.navigateToSubscription]: the paywall named by the result, [source] says why. */
    fun navigateToPremium(navController: NavController, from: ResultViewArg, source: String, styleName: String?) =
        AppUiUtils.navigateToSubscription(navController, from, source, styleName)
}
