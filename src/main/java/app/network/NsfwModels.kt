package app.network

import kotlinx.serialization.Serializable

/** Body of [NsfwApi.scan]: the image as base64 (no line breaks). */
@Serializable
data class NsfwImageRequest(
    val image: String,
)

/**
 * Answer of [NsfwApi.scan]. `nsfw` has no default, so an answer without it fails to decode
 * instead of passing the image as safe.
 */
@Serializable
data class NsfwScanResponse(
    val nsfw: Boolean,
)

/**
 * Answer of [NsfwApi.verifyContent]. `allowed` has no default, so an answer without it fails to
 * decode instead of letting the text through.
 */
@Serializable
data class ContentVerificationResponse(
    val allowed: Boolean,
)
