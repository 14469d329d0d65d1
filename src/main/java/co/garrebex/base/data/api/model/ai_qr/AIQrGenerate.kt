/*
 * Serializable model pairing a prompt and optional qrImage with AdvancedInput settings; every
 * field has a default.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AIQrGenerate (
    val advancedInputs: AdvancedInput = AdvancedInput(),
    val prompt: String = "",
    val qrImage: String? = null,
)
