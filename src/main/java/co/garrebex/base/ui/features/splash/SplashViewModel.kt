package co.garrebex.base.ui.features.splash

import app.startup.AppInitializer
import app.startup.StorekitManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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

    private val _startupFlag = MutableStateFlow<Boolean?>(null)

    /**
     * Where the splash screen goes after start-up (SplashNavigation's startupFlag): null until
     * [startApp] ran, then true for home and false for the paywall (subscription_screen,
     * LAUNCH_APP). A first open goes to the intro either way.
     */
    val startupFlag: StateFlow<Boolean?> = _startupFlag.asStateFlow()

    /**
     * Decides the launch from the store's purchase state, read once the store kit has started:
     * a user with premium (a subscription or the ads removed, as StorekitManager.hasPremium counts
     * it) goes home; anyone else sees the paywall first. The flags also go to [appInitializer],
     * where the ads read them.
     */
    fun startApp(
        isPremium: Boolean = storekitManager.state.isPremium,
        isRemoveAds: Boolean = storekitManager.state.isRemoveAds,
    ) {
        appInitializer.isPremium = isPremium
        appInitializer.isRemoveAds = isRemoveAds
        _startupFlag.value = isPremium || isRemoveAds
    }

    /** [localStorage] under the name the splash screen's steps use. */
    val preferences: LocalStorage get() = localStorage
}
