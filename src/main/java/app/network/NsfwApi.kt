package app.network

import retrofit2.http.Body
import retrofit2.http.POST

/** The moderation service: an image check (base64 JPEG) and a text check for prompts. */
interface NsfwApi {
    @POST("v1/moderation/image")
    suspend fun scan(@Body request: NsfwImageRequest): NsfwScanResponse

    // The text goes as a JSON string body, the only shape a bare String takes through the JSON
    // converter.
    @POST("v1/moderation/text")
    suspend fun verifyContent(@Body content: String): ContentVerificationResponse
}
