/*
 * Loads all feeds once when the view model is created, in viewModelScope, and publishes them as
 * TrendingState. Until that load finishes, the state holds an empty list.
 */
package co.garrebex.base.ui.features.trending

import Xf.S_2
import androidx.lifecycle.viewModelScope
import common.BaseViewModel
import feeds.NewFeedsProvider
import kotlinx.coroutines.launch

class TrendingViewModel(
    val newFeedsProvider: NewFeedsProvider
) :
    BaseViewModel<TrendingState, Any>() {

    init {
        viewModelScope.launch(S_2.b) {
            val all = newFeedsProvider.news()
            setState(uiState.value.copy(allNewFeeds = all))
        }
    }

    override fun createInitialState(): TrendingState {
        return TrendingState(emptyList())
    }

    override fun handleEvent(event: Any) {
        throw ClassCastException()
    }
}
