package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field is required, so a response missing any one of them fails to decode.
 */
@Serializable
@Keep
data class AuthResponse(
    val accessToken: String,
    val expiresIn: String,
    val tokenType: String,
    val refreshToken: String,
    val idToken: String,
    val userId: String,
    val projectId: String,
)
