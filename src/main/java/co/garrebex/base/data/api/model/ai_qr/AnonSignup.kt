/*
 * Signup result decoded by kotlinx.serialization; each field defaults to empty or false so missing
 * keys decode, and typename reads __typename.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AnonSignup(
    val code: String = "",
    val isNewUser: Boolean = false,
    val message: String = "",
    val success: Boolean = false,
    val token: String = "",
    @SerialName("__typename")
    val typename: String = "",
)
