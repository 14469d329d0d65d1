package app.network

import co.garrebex.base.data.api.model.art.AuthParam
import co.garrebex.base.data.api.model.art.AuthResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The token service that renews the AT server's access token from a stored refresh token
 * (securetoken-style: API key in the `key` query parameter, JSON body with grant type and refresh
 * token).
 */
interface AuthApi {
    // ArtRepository passes the whole endpoint URL, so the base URL only picks the client.
    @POST
    suspend fun refreshToken(
        @Url url: String,
        @Query("key") apiKey: String,
        @Body param: AuthParam,
    ): AuthResponse
}
