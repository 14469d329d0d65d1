package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A file without a url key decodes with an empty string.
 */
@Serializable
@Keep
data class ATFile(
    val url: String = ""
)
