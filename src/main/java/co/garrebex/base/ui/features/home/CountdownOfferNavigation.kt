/*
 * Navigates to the countdown offer screen with subscription arguments that name the screen and
 * where the user came from. An instance is itself a no-argument function, so it can be handed over
 * as a click callback, and each call navigates again.
 */
package co.garrebex.base.ui.features.home

import android.net.Uri
import androidx.navigation.NavController
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import logging.NavigationLog
import serialization.appJson
import timber.log.Timber

class CountdownOfferNavigation(
    private val navigator: NavController,
    private val showIntro: Boolean?
) : (() -> Unit) {
    override fun invoke() {
        // Only an explicit true selects INTRO; false and null both give LAUNCH_APP.
        val parametersArg = SubscriptionArgs(
            screenName = "COUNTDOWN_OFFER",
            sourceName = if (showIntro == true) "INTRO" else "LAUNCH_APP"
        )
        // The arguments travel inside the route as URI-encoded JSON
        val route = "countdown_offer_screen?parametersArg=" +
            Uri.encode(appJson.encodeToString(SubscriptionArgs.serializer(), parametersArg))
        Timber.tag("DataPassNavigation")
        NavigationLog.d()
        navigator.navigate(route, null)
    }
}
