package app.billing2

import android.net.Uri

/** Checks content with the moderation service. */
interface VerificationRepository {
    /** Checks the image at [uri]. */
    suspend fun verifyImage(uri: Uri): VerificationResult

    /** Checks the text [content] (a prompt). */
    suspend fun verifyContent(content: String): VerificationResult
}
