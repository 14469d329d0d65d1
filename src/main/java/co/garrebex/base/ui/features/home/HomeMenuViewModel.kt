package co.garrebex.base.ui.features.home

import androidx.lifecycle.viewModelScope
import feeds.MenuRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class HomeMenuViewModel(
  val newFeedsProvider: MenuRepository
) : BaseViewModel<HomeMenuState, Nothing>() {

  init {
    viewModelScope.launch(Dispatchers.Default) {
    }
  }

  /**
   * All three lists start empty, and nothing here ever fills them.
   */
  override fun createInitialState() =
      HomeMenuState(trending = emptyList(), galbeRioStyles = emptyList(), filters = emptyList())

  /**
   * The event type is Nothing, so reduce can never be called.
   */
  override fun reduce(event: Nothing) {}
}
