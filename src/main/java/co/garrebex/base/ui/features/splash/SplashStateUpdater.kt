/*
 * Replaces the state with a copy taking true, false and the given first-open flag.
 */
package co.garrebex.base.ui.features.splash

internal fun SplashStateUpdater(viewModel: SplashViewModel, isFirstOpen: Boolean){
    viewModel.setState(viewModel.state.value.copy(true, false, isFirstOpen))
}
