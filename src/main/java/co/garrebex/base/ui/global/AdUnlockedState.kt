package co.garrebex.base.ui.global

/**
 * requiredAdRemoveWatermark is read from remote config at view model start; removedWatermarkImage
 * holds a count per image.
 */
data class AdUnlockedState(
    val loadingAd: Boolean,
    val adTotal: Int,
    val adCountGeneration: Int,
    val requiredAdRemoveWatermark: Int,
    val removedWatermarkImage: Map<String, Int>,
) {
    /** This state with [imageUrl] among the images whose watermark ads count: its count kept, 0 when new. */
    fun updateImageUrl(imageUrl: String) =
        copy(removedWatermarkImage = removedWatermarkImage + (imageUrl to (removedWatermarkImage[imageUrl] ?: 0)))
}
