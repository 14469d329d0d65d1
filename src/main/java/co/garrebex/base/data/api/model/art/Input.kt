package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only displayFreq and genType have defaults; every other field must be supplied.
 */
@Serializable
@Keep
data class Input(
    val style: String,
    val prompt: String,
    val displayFreq: Int = 10,
    val aspectRatio: String,
    val genType: String = "NORMAL",
)
