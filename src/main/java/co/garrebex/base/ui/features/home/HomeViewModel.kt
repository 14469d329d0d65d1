package co.garrebex.base.ui.features.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.LocalStorage
import viewmodel.BaseViewModel

class HomeViewModel(
    val localStorage: LocalStorage,
) : BaseViewModel<HomeState, Nothing>() {

    init {
        viewModelScope.launch(Dispatchers.Default) { }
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
}
