package selection

import app.art.repository.MLArtRepository
import app.network.AuthApi
import app.network.WbApi
import art.generate.GenerateException
import art.generate.GenerateResult
import art.generate.ServerError
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.Server
import co.garrebex.base.data.api.model.art.ArtStyle
import styles.MlStyleProvider

/**
 * The second try of a text-to-image request the ML server failed: the same prompt again on the ML
 * server with another style, one of the free ones [styles] lists. The generation service builds it
 * with the WB and auth APIs and the ML styles ([tokenStore]), then hands it its ML repository
 * ([generator]); the second try needs neither API.
 */
class StyleSelector(
    @Suppress("unused") private val localStore: WbApi,
    @Suppress("unused") private val apiClient: AuthApi,
    private val tokenStore: MlStyleProvider,
) {
    /** The ML server's repository, which the generation service sets right after building this. */
    lateinit var generator: MLArtRepository

    /** The ML styles, marked free or premium by remote config; loaded first if none are yet. */
    suspend fun styles(): List<ArtStyle> {
        if (tokenStore.styleCache.isEmpty()) tokenStore.loadMlStyles()
        return tokenStore.loadStyles()
    }

    /**
     * Generates [request] with [style] on the ML server. The style is a free one, so the request
     * goes as a free user's. A server failure gives a result with no URL, for the next fallback.
     */
    suspend fun select(request: ArtPromptDTO, style: ArtStyle): GenerateResult =
        try {
            generator.generateArt(request.copy(style = style), false)
        } catch (e: GenerateException) {
            if (e.errorType !is ServerError) throw e
            GenerateResult(promptDTO = request, resultUrl = "", server = Server.ML)
        }
}
