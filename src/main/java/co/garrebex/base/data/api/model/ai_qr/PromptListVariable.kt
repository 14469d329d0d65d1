/*
 * Variables holding orderBy, a list of string maps, empty by default.
 */
package co.garrebex.base.data.api.model.ai_qr

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PromptListVariable(
    val orderBy: List<Map<String, String>> = emptyList(),
)
