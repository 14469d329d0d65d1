/*
 * One error entry; message has no default, so decoding requires it.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ErrorMessage(val message: String)
