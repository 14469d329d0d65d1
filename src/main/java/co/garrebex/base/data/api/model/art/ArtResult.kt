package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key is required. Only result may be null.
 */
@Serializable
@Keep
data class ArtResult(
    val id: String,
    val result: Result?,
    val state: String
)
