package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * expiresIn is held as a String and must be parsed before any time arithmetic.
 */
@Serializable
@Keep
data class RefreshTokenResponse(
    val expiresIn: String,
    val idToken: String,
    val kind: String,
    val localId: String,
    val refreshToken: String
)
