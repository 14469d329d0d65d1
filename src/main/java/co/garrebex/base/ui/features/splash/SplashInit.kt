/*
 * Reads the stored first-open flag once and, on the main thread, either updates the splash state
 * when isFirstOpen or startupFlag is set, or otherwise hands off to SplashRedirect.
 */
package co.garrebex.base.ui.features.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import storage.IS_FIRST_OPEN
import storage.dataStore
import timber.log.Timber

internal suspend fun SplashInit(viewModel: SplashViewModel, isFirstOpen: Boolean, startupFlag: Boolean){
    val data = viewModel.localStorage.context.dataStore.data
    // A missing IS_FIRST_OPEN key counts as true, so a fresh install is treated as a first open.
    val dataStoreFlow = data.map { preferences ->
        preferences[IS_FIRST_OPEN] ?: true
    }
    val isFirstOpenState = dataStoreFlow.first()
    Timber.tag("ABC").d("Splash data loaded")
    if(isFirstOpen || startupFlag) {
        Timber.tag("ABC").d("Updating splash state")
        withContext(Dispatchers.Main) {
            SplashStateUpdater(viewModel, isFirstOpenState)
        }
        Timber.tag("ABC").d("Splash state updated")
    } else {
        withContext(Dispatchers.Main) {
            SplashRedirect(viewModel, isFirstOpenState)
        }
    }
}
