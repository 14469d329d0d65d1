/*
 * Holds the inputs of a result view; ResultViewArgSerializer can leave out the defaulted fields
 * while they keep their defaults.
 */
package app.result.arg

import co.garrebex.base.data.ArtPromptDTO
import kotlinx.serialization.Serializable

@Serializable(with = ResultViewArgSerializer::class)
public data class ResultViewArg(
    val bookmarkId: Long? = null,
    val artPromptDTO: ArtPromptDTO,
    val imagePath: String,
    val isLocal: Boolean = false,
    val continueGenerate: Boolean,
    val templateId: Long? = null,
    val category: String? = null,
)
