package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only inputSpec may be null; every other field must appear when decoding.
 */
@Serializable
@Keep
data class TaskResponse(
    val createdAt: String,
    val id: String,
    val inputSpec: InputSpec?,
    val premium: Boolean,
    val state: String,
    val updatedAt: String,
)
