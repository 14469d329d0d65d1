package co.garrebex.base.ui.features.img_to_img.gallery

import android.content.Context
import repository.LocalImage

/** What the gallery screen asks of ImageLocalViewModel. */
sealed class GalleryEvent

/** Loads the device's photos through the media store of [d]. */
class LoadImage(val d: Context) : GalleryEvent()

/** The user picked the photo [d]: its folder's photos are shown and it becomes the selection. */
class SelectImage(val d: LocalImage) : GalleryEvent()

/** The state changes ImageLocalViewModel makes, one per class. */
sealed class GalleryAction

/** Ends the loading indicator. */
class Clear : GalleryAction()

class ImagesLoaded(val images: List<LocalImage>) : GalleryAction()

/** The photos of the chosen folder. */
class AlbumsLoaded(val images: List<LocalImage>) : GalleryAction()

class ErrorOccurred(val error: Throwable) : GalleryAction()

class Selected(val it: LocalImage) : GalleryAction()
