package co.garrebex.base.data.api.model.art.ml

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a default, so absent keys decode to null and callers must
 * null-check data.
 */
@Keep
@Serializable
data class MLArtResponse<T>(
    val data: T? = null,
    val message: String? = null,
    val status: Int? = null
)
