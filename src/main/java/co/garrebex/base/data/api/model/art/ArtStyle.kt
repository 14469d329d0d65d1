package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode, e.g. denoising strengths 0.4, 0.5, 0.6.
 */
@Serializable
@Keep
data class ArtStyle(
    val id: Int = 0,
    val isNew: Boolean = false,
    val isPremium: Boolean = false,
    val name: String = "",
    val type: String = "",
    val denoisingStrengthStrong: Double = 0.4,
    val denoisingStrengthNormal: Double = 0.5,
    val denoisingStrengthWeak: Double = 0.6,
    val sdModelCheckpoint: String = "",
    val photoUrl: String = ""
)
