/*
 * Keeps the state for picking a local image. A load event collects the repository's image flow on
 * a coroutine and dispatches actions, and reduce turns each action into a new copy of the state.
 * Loaded images are also grouped by album, so that a later selection can look up its album's list
 * in that map, clear loading and record the chosen item.
 */
package co.garrebex.base.ui.features.img_to_img.gallery

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import repository.GalleryRepository
import xe.S_2

class ImageLocalViewModel(
    val galleryRepository: GalleryRepository
) : BaseViewModel<GalleryState, GalleryAction>() {

    override fun createInitialState(): GalleryState =
        GalleryState(false, ArrayList(), null, null, HashMap(), emptyList())

    /**
     * Each branch copies the current state and changes only the fields its action carries; Clear
     * only resets isLoading.
     */
    override fun reduce(
        action: GalleryAction
    ) = when (action) {
        is Clear -> setState(state.value.copy(isLoading = false))
        // The folders are grouped here, so that choosing a photo can show its folder's photos.
        is ImagesLoaded -> setState(state.value.copy(images = ArrayList(action.images), albums = action.images.groupBy { it.album }))
        is AlbumsLoaded -> setState(state.value.copy(albumImages = action.images))
        is ErrorOccurred -> setState(state.value.copy(error = action.error))
        is Selected -> setState(state.value.copy(selected = action.it))
    }

    fun onEvent(
        event: GalleryEvent
    ) {
        when (event) {
            is LoadImage -> viewModelScope.launch(S_2.b) {
                // Empty results only log; errors and successes reach reduce as dispatched actions.
                galleryRepository.getLocalImages(event.d).collect { result ->
                    result.fold(
                        onEmpty = { println("Gallery: Loading started") },
                        onError = { error ->
                            dispatch(ErrorOccurred(error = error))
                            println("ImageSelection error -- ${error.message}")
                        },
                        onSuccess = { images ->
                            dispatch(ImagesLoaded(images = images))
                            println("ImageSelection success")
                        }
                    )
                }
            }

            // Loads the selected album's images, then marks the item as selected
            is SelectImage -> {
                // If no load has run or the album key is missing, albumImages keeps its previous
                // value.
                state.value.albums[event.d.album]?.let { dispatch(AlbumsLoaded(it)) }
                dispatch(Clear())
                dispatch(Selected(it = event.d))
            }
        }
    }
}
