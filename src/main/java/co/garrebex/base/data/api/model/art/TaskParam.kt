package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * isPremium defaults to false; inputSpec has no default and must be given.
 */
@Serializable
@Keep
data class TaskParam(
    val isPremium: Boolean = false,
    val inputSpec: Input
)
