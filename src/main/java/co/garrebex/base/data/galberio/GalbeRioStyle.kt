/*
 * Describes a style that is both an ObjectBox entity and a kotlinx.serialization model, and
 * SerialName maps its snake_case JSON keys. Defaults let missing keys decode, and createdAt
 * defaults to the clock at construction, in epoch milliseconds.
 */
package co.garrebex.base.data.galberio

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Calendar

@Keep
@Serializable
@Entity
data class GalbeRioStyle(
    @Id
    var id: Long = 0L,

    @SerialName("name")
    val name: String = "",

    @SerialName("image_url")
    val imageUrl: String = "",

    @SerialName("thumbnail_url")
    val thumbnailUrl: String = "",

    @SerialName("is_premium")
    val isPremium: Boolean = false,

    @SerialName("is_user_upload")
    val isUserUpload: Boolean = false,

    val createdAt: Long = Calendar.getInstance().timeInMillis,
) {
    /**
     * Falls back to the full image when no thumbnail is set: a thumbnailUrl of "" with an imageUrl
     * of "a.png" gives "a.png".
     */
    fun getShowThumbnailUrl() = if (thumbnailUrl.isEmpty()) imageUrl else thumbnailUrl
}
