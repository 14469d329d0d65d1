package co.garrebex.base.ui.features.home

import androidx.lifecycle.viewModelScope
import co.garrebex.base.data.ArtType
import feeds.MenuRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class HomeMenuViewModel(
  val newFeedsProvider: MenuRepository
) : BaseViewModel<HomeMenuState, Nothing>() {

  init {
    viewModelScope.launch(Dispatchers.Default) {
      // The repository keeps the feeds once loaded, so only the first menu downloads them.
      val feeds = newFeedsProvider.news()
      setState {
        copy(
          trending = feeds.filter { it.isTrending },
          galbeRioStyles = feeds.filter { it.type == ArtType.FACE_SWAP.type },
          filters = feeds.filter { it.type == ArtType.IMG_IMG.type },
        )
      }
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
