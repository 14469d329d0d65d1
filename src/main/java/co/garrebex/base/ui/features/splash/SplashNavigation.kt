/*
 * Drives the splash screen in two passes chosen by isReturningApp. On the first pass it starts SDK
 * and store kit set-up in the background and sets the progress bar moving. On the returning pass
 * it fills the bar, waits one second and navigates to the intro, home or subscription screen.
 * Intro wins whenever splashState.isFirstOpen is set; otherwise startupFlag picks home over
 * subscription.
 */
package co.garrebex.base.ui.features.splash

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import co.garrebex.base.ui.features.home.HomeNavArg
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import com.google.android.gms.internal.measurement.D1_2
import core.navigationJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.SplashRoute
import timber.log.Timber

internal suspend fun SplashNavigation(
    isReturningApp: Boolean,
    startupFlag: Boolean,
    navigator: NavController,
    splashState: SplashState,
    progress: MutableState<Float>,
    scope: CoroutineScope,
    viewModel: SplashViewModel,
    activity: Activity
){
    if (!isReturningApp) {
        val initEvent = InitActivityState(activity)
        // Runs on viewModelScope rather than scope, so cancelling the caller's scope does not stop
        // the set-up; initSdk returns before initStoreKit starts.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.appInitializer.initSdk(initEvent.activity)
            viewModel.storekitManager.initStoreKit()
        }
        // Must be above zero before the ticker starts, since ProgressTicker only advances values
        // strictly between 0 and 1.
        progress.value = 0.1f
        scope.launch(Dispatchers.Default) {
            ProgressTicker(isReturningApp, progress)
        }
    } else {
        scope.launch {
            progress.value = 1.0f
        }

        delay(1000)
        Timber.tag("ABC").d("Leaving splash")

        D1_2.r(navigator, SplashRoute.NAVIGATION)

        if (splashState.isFirstOpen) {
            Timber.tag("ABC").d("Open intro screen")
            navigator.navigate("intro_screen")
        } else {
            if(startupFlag){
                Timber.tag("ABC").d("Open home screen")
                val homeArgs = HomeNavArg()
                // The JSON is URI-encoded so its quotes and braces survive as one query parameter.
                val route = "home_screen?parametersArg=" +
                    Uri.encode(navigationJson.encodeToString(HomeNavArg.serializer(), homeArgs))
                Timber.tag("DataPassNavigation").d("Navigate with arguments")
                navigator.navigate(route)
            } else {
                Timber.tag("ABC").d("Open subscription screen")
                val subscriptionArgs = SubscriptionArgs("HOME", "LAUNCH_APP")
                val route = "subscription_screen?parametersArg=" +
                    Uri.encode(navigationJson.encodeToString(SubscriptionArgs.serializer(), subscriptionArgs))
                Timber.tag("DataPassNavigation").d("Navigate with arguments")
                navigator.navigate(route)
            }
        }
    }
}
