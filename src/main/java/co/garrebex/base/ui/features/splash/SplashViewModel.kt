package co.garrebex.base.ui.features.splash

import app.startup.AppInitializer
import app.startup.StorekitManager
import storage.LocalStorage
import viewmodel.BaseViewModel

/**
 * Event handling is not used on this screen; state changes come from setState calls.
 */
internal class SplashViewModel(
    val appInitializer: AppInitializer,
    val localStorage: LocalStorage,
    val storekitManager: StorekitManager,
) : BaseViewModel<SplashState, SplashEvent?>() {

    override fun createInitialState(): SplashState {
        // The third argument starts as true, matching the missing-key default that SplashInit
        // reads.
        return SplashState(false, false, true)
    }

    override fun handleEvent(event: SplashEvent?) {
        throw ClassCastException()
    }
}
