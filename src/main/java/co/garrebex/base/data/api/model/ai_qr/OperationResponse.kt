/*
 * Generic reply: data of type T and errors, each null when absent.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class OperationResponse<T>(
    val data: T? = null,
    val errors: List<ErrorMessage>? = null,
)
