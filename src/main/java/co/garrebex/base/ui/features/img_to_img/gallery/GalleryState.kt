package co.garrebex.base.ui.features.img_to_img.gallery

import repository.LocalImage

/**
 * The gallery screen: all photos ([images]), grouped by folder ([albums]), the photos of the
 * chosen folder ([albumImages]), the chosen photo ([selected]) and a load failure ([error]).
 */
data class GalleryState(
    val isLoading: Boolean,
    val images: ArrayList<LocalImage>,
    val error: Throwable?,
    val selected: LocalImage?,
    val albums: Map<String, List<LocalImage>>,
    val albumImages: List<LocalImage>,
)
