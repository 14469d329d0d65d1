package co.garrebex.base.data.api.model.art.ml

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Fields left out when decoding take these defaults, e.g. denoisingStrength 0.5, priority 0.
 */
@Keep
@Serializable
data class ArtMores(
    val denoisingStrength: Double = 0.5,
    val sdModelCheckpoint: String = "",
    val isUserPremium: Boolean,
    val priority: Int = 0,
)
