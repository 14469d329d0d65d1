/*
 * Carries QR content and prompt text, mutable and empty by default, with optional prompt and style
 * ids.
 */
package co.garrebex.base.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class QrCodePromptDTO(
    var content: String = "",
    var prompt: String = "",
    val qrPromptId: String? = null,
    val eyeStyleId: Int? = null,
    val pixelStyleId: Int? = null,
    val pupilStyleId: Int? = null,
)
