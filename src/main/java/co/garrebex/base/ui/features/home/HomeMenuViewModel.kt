package co.garrebex.base.ui.features.home

import androidx.lifecycle.viewModelScope
import app.art.ui.BackgroundTaskCoroutine
import feeds.MenuRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class HomeMenuViewModel(
  val newFeedsProvider: MenuRepository
) : BaseViewModel<HomeMenuState, Nothing>() {

  /** The feeds, under the name the menu's loading step (BackgroundTaskCoroutine case 6) reads. */
  val feedRepository: MenuRepository
    get() = newFeedsProvider

  init {
    viewModelScope.launch(Dispatchers.Default) {
      // Case 6 loads the feeds and fills the trending, face-swap and image-to-image lists.
      BackgroundTaskCoroutine(this@HomeMenuViewModel, 6).invoke(this)
    }
  }

  /**
   * All three lists start empty, until the feeds are loaded.
   */
  override fun createInitialState() =
      HomeMenuState(trending = emptyList(), galbeRioStyles = emptyList(), filters = emptyList())

  /**
   * The event type is Nothing, so reduce can never be called.
   */
  override fun reduce(event: Nothing) {}
}
