/*
 * Wraps an AnonSignup under the JSON key anonSignup, falling back to AnonSignup() when decoding
 * input lacks it.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SignupData(
    @SerialName("anonSignup")
    val anonSignup: AnonSignup = AnonSignup()
)
