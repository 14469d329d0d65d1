package app.network

import co.garrebex.base.data.api.model.art.ATArtResponse
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * The AT server's model endpoint (base URL ends in `.../versions/2/`): one multipart call with the
 * generation parameters (`prompt`, `style`, `steps`, `images_num`, ...) that answers the image
 * files.
 */
interface InferApi {
    @Multipart
    @POST("infer")
    suspend fun infer(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): ATArtResponse
}
