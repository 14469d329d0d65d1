package app.billing2

import android.net.Uri
import app.camera.CrashReporter
import kotlinx.coroutines.CancellationException
import logging.Logger
import verification.ContentRejection
import verification.VerificationFlagged
import verification.VerificationRejected
import verification.VerificationResult

/**
 * Turns the moderation service's answers into verdicts for the screens and for generation. A check
 * that cannot be completed gives [VerificationFlagged] rather than an exception, so callers never
 * let unchecked content through and never crash on a network failure.
 */
class ContentVerificationService(private val repository: VerificationRepository) {

    /** Checks a photo (camera, gallery). */
    suspend fun verifyContent(uri: Uri): VerificationResult =
        verdict(ContentRejection.NSFW_IMAGE) { repository.verifyImage(uri) }

    /** Checks this prompt text. */
    suspend fun String.safety(): VerificationResult =
        verdict(ContentRejection.BANNED_TEXT) { repository.verifyContent(this) }

    private suspend fun verdict(
        reason: ContentRejection,
        check: suspend () -> app.billing2.VerificationResult,
    ): VerificationResult =
        try {
            if (check().flagged) VerificationRejected(reason) else VerificationResult.Allowed
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.tag("ContentVerification")
            CrashReporter.logError(e.toString())
            VerificationFlagged()
        }
}
