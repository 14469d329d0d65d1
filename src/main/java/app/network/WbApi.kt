package app.network

import co.garrebex.base.data.api.model.art.ArtStyle
import retrofit2.http.GET

/** The WB server (base URL ends in `/api/`): its list of styles. */
interface WbApi {
    @GET("styles")
    suspend fun fetchPrompts(): List<ArtStyle>
}
