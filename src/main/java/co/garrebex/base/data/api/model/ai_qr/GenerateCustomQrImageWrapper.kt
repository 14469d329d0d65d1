/*
 * Wraps GenerateCustomQrImage under a required key of the same name.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GenerateCustomQrImageWrapper(val generateCustomQrImage: GenerateCustomQrImage)
