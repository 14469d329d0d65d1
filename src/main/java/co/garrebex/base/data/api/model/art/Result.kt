package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * finalResult is nullable, so a response without it still decodes.
 */
@Serializable
@Keep
data class Result(
    val finalResult: String?,
)
