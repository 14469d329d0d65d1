package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field accepts an explicit JSON null. Note that style is an Int here but a String in Input.
 */
@Serializable
@Keep
data class InputSpec(
    val aspectRatio: String?,
    val aspectRatioHeight: Int?,
    val aspectRatioWidth: Int?,
    val genType: String?,
    val prompt: String?,
    val style: Int?,
)
