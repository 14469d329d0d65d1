/*
 * Holds keychain and fcmId strings; fcmId has no default, so decoding JSON without it throws.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SignupVariable(
    @SerialName("keychain")
    val keychain: String = "",
    @SerialName("fcmId")
    val fcmId: String
)
