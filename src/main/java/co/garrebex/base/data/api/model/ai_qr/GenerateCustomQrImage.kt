/*
 * Holds one url, which defaults to empty when the JSON omits it.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GenerateCustomQrImage(
    val url: String = "",
)
