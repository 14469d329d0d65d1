/*
 * Describes one QR code style as an immutable record that kotlinx.serialization can encode and
 * decode.
 */
package co.garrebex.base.data.qrcode_style

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Decoding input without isPremium fails, while a missing isVisible falls back to true.
 */
@Serializable
@Keep
data class QrCodeStyle(
    val id: Int,
    val name: String,
    val qrType: String,
    val imageName: String,
    val template: String,
    val isVisible: Boolean = true,
    val isPremium: Boolean
)
