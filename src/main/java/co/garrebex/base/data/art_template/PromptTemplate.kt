/*
 * Holds one serializable prompt template; every field except id has a default, and artType
 * defaults to ArtType.TXT_IMG's type.
 */
package co.garrebex.base.data.art_template

import androidx.annotation.Keep
import co.garrebex.base.data.ArtType
import kotlinx.serialization.Serializable

/**
 * id has no default, so decoding input that lacks it fails with a missing-field error.
 */
@Keep
@Serializable
data class PromptTemplate(
    val id: Int,
    val isPremium: Boolean = false,
    val isVisible: Boolean = true,
    val prompt: String = "",
    val style: String = "",
    val thumbnail: String = "",
    val image: String = "",
    val templateImage: String = "",
    val artType: String? = ArtType.TXT_IMG.type
)
