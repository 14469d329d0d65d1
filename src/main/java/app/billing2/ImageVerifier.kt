/*
 * Checks an image or a string against NsfwApi and returns a VerificationResult whose flag is true
 * for rejected content. An image is loaded from its Uri, shrunk if larger than 1024 pixels on a
 * side, then compressed to JPEG and base64-encoded before the scan. Both API calls go through
 * retryWithBackoff, and a successful call is logged and reported before its result is wrapped.
 */
package app.billing2

import http.HttpException
import logging.Logger
import concurrency.CoroutineHelper
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.util.Size
import app.camera.CrashReporter
import app.media.BitmapUtils
import app.network.NsfwApi
import app.network.NsfwImageRequest
import java.io.ByteArrayOutputStream
import java.io.IOException

class ImageVerifier(
    val context: Context,
    val verifier: NsfwApi,
) : VerificationRepository {

    override suspend fun verifyImage(uri: Uri): VerificationResult {
        // A failed load becomes an IOException here, outside the retry loop, so it reaches the
        // caller at once.
        val bitmap = BitmapUtils.loadOrientedBitmap(context, uri)
            ?: throw IOException("Cannot read image: $uri")

        // Only images with a side over 1024 are scaled: 1200x800 is scaled, 1024x1024 passes
        // unchanged.
        val scaled = if (bitmap.width > 1024 || bitmap.height > 1024) {
            BitmapUtils.scaleToFit(bitmap, Size(1024, 1024))
        } else {
            bitmap
        }

        val outputStream = ByteArrayOutputStream()
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
        // NO_WRAP keeps the base64 text free of line breaks.
        val base64 = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)

        val request = NsfwImageRequest(image = base64)
        val response = retryWithBackoff { verifier.scan(request) }
        Logger.instance.info("ContentVerification")
        CrashReporter.report()
        return VerificationResult(response.nsfw)
    }

    override suspend fun verifyContent(content: String): VerificationResult {
        val response = retryWithBackoff { verifier.verifyContent(content) }
        Logger.instance.info("ContentVerification")
        CrashReporter.report()
        // Negated so that true means rejected, as nsfw does for images.
        return VerificationResult(!response.allowed)
    }

    /**
     * Runs [block] up to four times, retrying on I/O errors and retryable HTTP codes
     * with a doubling delay starting at two seconds, then makes one last unguarded attempt.
     */
    suspend fun <T> retryWithBackoff(
        block: suspend () -> T,
    ): T {
        // Failed guarded attempts wait 2, 4, 8 and then 16 seconds, so 30 seconds pass before the
        // fifth call.
        var backoffMs = 2_000L
        repeat(4) {
            try {
                return block()
            } catch (e: HttpException) {
                // Any other code is rethrown at once, with no delay.
                if (e.code() !in retryableCodes) throw e
                Logger.instance.info("ContentVerification")
                CrashReporter.logGiveUp()
            } catch (e: IOException) {
                Logger.instance.info("ContentVerification")
                CrashReporter.logRetry()
            }
            CoroutineHelper.delayMillis(backoffMs)
            backoffMs *= 2
        }
        // Any exception from this fifth call goes to the caller.
        return block()
    }

    companion object {
        val retryableCodes = setOf(429, 499, 502, 503, 504)
    }
}
