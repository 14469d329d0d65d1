package feeds

import co.garrebex.base.data.ArtType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One item of the new-feeds list (Home and Trending): a generated image with the prompt and
 * style that made it. [artTypeName] is an [ArtType] name ("TXT_IMG", "FACE_SWAP", ...).
 */
@Serializable
data class NewFeedsState(
    val id: Int = 0,
    val prompt: String = "",
    val style: String = "",
    @SerialName("image_url")
    val imageUrl: String = "",
    @SerialName("thumbnail_url")
    val thumbnailUrl: String = "",
    @SerialName("art_type")
    val artTypeName: String = ArtType.TXT_IMG.type,
    @SerialName("is_trending")
    val isTrending: Boolean = false,
    @SerialName("is_premium")
    val isPremium: Boolean = false,
) {
    /** [artTypeName] under the name the home menu filters by. */
    val type: String
        get() = artTypeName

    /** [imageUrl] under the name the home menu reads it by. */
    val image: String
        get() = imageUrl

    /** [thumbnailUrl] under the name the home menu reads it by. */
    val thumbnail: String
        get() = thumbnailUrl

    /** The home menu's caption of the item: its style's name (a face-swap item's template). */
    val title: String
        get() = style
}
