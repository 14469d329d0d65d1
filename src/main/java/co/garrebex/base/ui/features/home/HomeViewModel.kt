package co.garrebex.base.ui.features.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.IS_FIRST_OPEN
import storage.LocalStorage
import viewmodel.BaseViewModel

class HomeViewModel(
    val localStorage: LocalStorage,
) : BaseViewModel<HomeState, Nothing>() {

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // Reaching home ends the first run: later launches skip the intro (SplashInit reads
            // IS_FIRST_OPEN).
            localStorage.put(IS_FIRST_OPEN, false)
        }
    }

    /**
     * newFeeds starts as null.
     */
    override fun createInitialState() =
        HomeState(newFeeds = null)

    /**
     * The event type is Nothing, so no event can reach reduce.
     */
    override fun reduce(event: Nothing) { }

    /** [localStorage] under the name the home screen's steps use. */
    val preferences: LocalStorage get() = localStorage
}
