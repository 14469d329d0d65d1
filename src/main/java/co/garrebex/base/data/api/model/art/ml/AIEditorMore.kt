package co.garrebex.base.data.api.model.art.ml

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only isUserPremium lacks a default, so decoding fails when that field is missing.
 */
@Keep
@Serializable
data class AIEditorMore(
    val upscalingResize: Float? = null,
    val targetRatio: String? = null,
    val isUserPremium: Boolean,
    val mask: String? = null,
    val priority: Int = 0,
    val upscaleFactor: Float? = null,
    val featureType: String? = null,
)
