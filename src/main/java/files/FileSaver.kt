package files

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.camera.CrashReporter
import app.media.saveToMediaStore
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
     * Saves [bitmap] as it is (the caller has watermarked it when needed) as a JPEG in full
     * quality named [displayName]. The save runs on the calling thread; the returned job has
     * already completed, with the failure as its cause when the image couldn't be saved.
     * [isUserPremium] doesn't change the image.
     */
    fun save(bitmap: Bitmap, displayName: String, isUserPremium: Boolean): Job {
        val job = Job()
        try {
            saveToMediaStore(bitmap, context, displayName, 100)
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
            val name = displayName.replace(IMAGE_EXTENSION, "") + ".jpg"
            saveToMediaStore(bitmap, context, name, watermarkQuality)
        } catch (e: IOException) {
            Logger.tag(TAG).w(e, "image not saved")
            CrashReporter.recordError(e.message)
            null
        }
        onDone(uri)
    }

    private companion object {
        const val TAG = "FileSaver"
        val IMAGE_EXTENSION = Regex("\\.(png|jpe?g|webp)$", RegexOption.IGNORE_CASE)
    }
}
