/*
 * Wraps a list of QrPrompt entries; an absent qrPrompts key decodes to an empty list.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class QrPrompts(
    val qrPrompts: List<QrPrompt> = emptyList(),
)
