package co.garrebex.base.ui.features.splash

/**
 * Ends the splash of a returning free user, which the app-open ad comes before: the splash
 * completes when the ad is closed or cannot be shown (SplashStateHandler's rule), [isFirstOpen]
 * as stored. No ad SDK is in the build, so no app-open ad is ever loaded; as the ad SDK does when
 * it has no ad, the ad fails at once and the splash completes now. Must run on Main.
 */
internal fun SplashRedirect(viewModel: SplashViewModel, isFirstOpen: Boolean) {
    SplashStateUpdater(viewModel, isFirstOpen)
}
