/*
 * Serializable settings nested in AIQrGenerate; each field defaults to zero or empty, and seed is
 * held as a String.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AdvancedInput(
    val cfg: Int = 0,
    val controlWeight: Double = 0.0,
    val endControlStep: Double = 0.0,
    val negativePrompt: String = "",
    val seed: String = "",
    val startControlStep: Int = 0,
    val steps: Int = 0,
)
