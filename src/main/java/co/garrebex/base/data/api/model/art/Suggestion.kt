package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * suggestion has no default, so decoding fails when the field is absent.
 */
@Serializable
@Keep
data class Suggestion(
    val suggestion: String,
)
