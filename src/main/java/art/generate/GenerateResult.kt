/*
 * One generation's outcome: request, result URL, serving server, loading flag, error code and
 * optional history bookmark id.
 */
package art.generate

import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.Server
import tokens.TypeTokens

data class GenerateResult(
    val promptDTO: ArtPromptDTO,
    val resultUrl: String = "",
    val server: Server = Server.ML,
    val id: String = "",
    val loading: Boolean = true,
    val errorCode: TypeTokens? = null,
    val bookmarkId: Long? = null
)
