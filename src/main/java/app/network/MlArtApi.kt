package app.network

import art.ml.serializer.UrlData
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.api.model.art.ml.MLArtResponse
import co.garrebex.base.data.api.model.art.ml.MLTask
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * The ML art server: upload an input image, submit a generation task (multipart fields
 * `sources`, `model`, `mores`, `prompt`, `width`, `height`), poll the task until it ends, and
 * list the server's styles.
 */
interface MlArtApi {
    @Multipart
    @POST("v1/files/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): MLArtResponse<UrlData>

    @Multipart
    @POST("v1/art/generate")
    suspend fun generate(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): MLArtResponse<MLTask>

    @GET("v1/art/tasks/{taskId}")
    suspend fun getTask(@Path("taskId") taskId: String): MLArtResponse<MLTask>

    @GET("v1/styles")
    suspend fun fetchPrompts(): List<ArtStyle>
}
