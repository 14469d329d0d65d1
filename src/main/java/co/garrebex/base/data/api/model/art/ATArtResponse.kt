package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A response without a files key decodes to an empty list instead of failing.
 */
@Serializable
@Keep
data class ATArtResponse(
    val files: List<ATFile> = emptyList()
)
