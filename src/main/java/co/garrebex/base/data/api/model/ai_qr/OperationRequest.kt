/*
 * Generic request body: operation name, query text and variables of caller-chosen type T.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class OperationRequest<T>(
    val operationName: String = "",
    val query: String = "",
    val variables: T,
)
