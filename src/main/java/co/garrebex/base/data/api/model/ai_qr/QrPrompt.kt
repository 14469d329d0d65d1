/*
 * Holds one prompt entry as a kotlinx-serializable data class; every property has a default, so
 * decoding fills any absent key with an empty string, empty list or zero.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class QrPrompt(
    val cfg: String = "",
    val controlWeight: Double = 0.0,
    val createdAt: String = "",
    val displayImage: String = "",
    val endControlStep: Double = 0.0,
    val id: String = "",
    val model: String = "",
    val negativePrompt: String = "",
    val prompt: String = "",
    val seeds: List<String> = emptyList(),
    val startControlStep: Int = 0,
    val steps: String = "",
    val title: String = "",
    val typename: String = "",
)
