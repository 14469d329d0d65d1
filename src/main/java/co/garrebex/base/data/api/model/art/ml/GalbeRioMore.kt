package co.garrebex.base.data.api.model.art.ml

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Both face index lists default to one entry, index 0, when omitted.
 */
@Keep
@Serializable
data class GalbeRioMore(
    val targetImage: String?,
    val isUserPremium: Boolean,
    val sourceFacesIndex: List<Int> = listOf(0),
    val targetFacesIndex: List<Int> = listOf(0),
    val priority: Int = 0,
)
