package co.garrebex.base.data.api.model.art.ml

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Absent id or status decode to empty strings rather than null.
 */
@Keep
@Serializable
data class MLTask(
    val id: String = "",
    val status: String = "",
    val result: String? = null
)
