/*
 * Carries five string settings; none has a default, so decoding fails if any key is missing.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RemoteQrCodeApiConfig(
    val signUpQuery: String,
    val promptListQuery: String,
    val generateAIQrQuery: String,
    val generateAIParamMap: String,
    val negativePrompt: String,
)
