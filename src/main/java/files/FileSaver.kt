package files

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.camera.CrashReporter
import java.io.IOException
import kotlinx.coroutines.Job
import logging.Logger
import saving.ArtStyleValue

/**
 * Saves images to the gallery (MediaStore, under DCIM), for the result screen's download bar and
 * the template detail screen.
 */
class FileSaver(val context: Context) {

    /**
     * Saves [bitmap] as it is (the caller has watermarked it when needed) as a PNG named
     * [displayName]. The save runs on the calling thread; the returned job has already completed,
     * with the failure as its cause when the image couldn't be saved. [isUserPremium] doesn't change
     * the PNG, which is lossless either way.
     */
    fun save(bitmap: Bitmap, displayName: String, isUserPremium: Boolean): Job {
        val job = Job()
        try {
            saveToGallery(bitmap, displayName, Bitmap.CompressFormat.PNG, 100)
            job.complete()
        } catch (e: Exception) {
            job.completeExceptionally(e)
        }
        return job
    }

    /**
     * Saves [mBitmap] as a JPEG in [watermarkQuality] (0 to 100), watermarked when
     * [includeWatermark], named [displayName] with its extension made .jpg, and calls [onDone] with
     * the new image's uri, or null when it couldn't be saved. [saveType] is the quality the user
     * picked; the image is saved in its own size.
     */
    fun saveImage(
        mBitmap: Bitmap,
        displayName: String,
        includeWatermark: Boolean,
        watermarkQuality: Int,
        saveType: ArtStyleValue,
        onDone: (Uri?) -> Unit,
    ) {
        val uri = try {
            val bitmap = if (includeWatermark) Watermark.apply(context, mBitmap) else mBitmap
            // JPEG, so that the quality takes effect (PNG ignores it).
            val name = displayName.replace(IMAGE_EXTENSION, "") + ".jpg"
            saveToGallery(bitmap, name, Bitmap.CompressFormat.JPEG, watermarkQuality)
        } catch (e: IOException) {
            Logger.tag(TAG).w(e, "image not saved")
            CrashReporter.recordError(e.message)
            null
        }
        onDone(uri)
    }

    /** Writes the image to a new MediaStore entry under DCIM; a failed write leaves no entry. */
    private fun saveToGallery(bitmap: Bitmap, displayName: String, format: Bitmap.CompressFormat, quality: Int): Uri {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("Failed to create new MediaStore record.")
        try {
            val stream = resolver.openOutputStream(uri) ?: throw IOException("Failed to open output stream.")
            stream.use {
                if (!bitmap.compress(format, quality, it)) throw IOException("Failed to save bitmap.")
            }
            return uri
        } catch (e: IOException) {
            resolver.delete(uri, null, null)
            throw e
        }
    }

    private companion object {
        const val TAG = "FileSaver"
        val IMAGE_EXTENSION = Regex("\\.(png|jpe?g|webp)$", RegexOption.IGNORE_CASE)
    }
}
