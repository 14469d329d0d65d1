package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Unless encodeDefaults is on, grandType left at its default is omitted when encoding.
 */
@Serializable
@Keep
data class AuthParam(
    val grandType: String = "refresh_token",
    val refreshToken: String,
)
