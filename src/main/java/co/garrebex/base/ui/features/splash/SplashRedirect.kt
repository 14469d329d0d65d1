package co.garrebex.base.ui.features.splash

import model.ConnectionState

/**
 * Ends the splash of a returning free user, which the app-open ad comes before: the ad's status
 * goes to [SplashStateHandler], which completes the splash when the ad is closed or cannot be
 * shown, [isFirstOpen] as stored. No ad SDK is in the build, so no app-open ad is ever loaded; as
 * the ad SDK does when it has no ad, the ad fails at once and the splash completes now. Must run
 * on Main.
 */
internal fun SplashRedirect(viewModel: SplashViewModel, isFirstOpen: Boolean) {
    SplashStateHandler(viewModel, isFirstOpen).invoke(ConnectionState.Failed)
}
