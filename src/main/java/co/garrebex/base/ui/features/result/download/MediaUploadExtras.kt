package co.garrebex.base.ui.features.result.download

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.media.BitmapUtils
import files.Watermark

/** How the download bar saves a result image. */
object MediaUploadExtras {

    /** The image a save writes: the result as it is, or with the free users' watermark. */
    enum class SavingMethod {
        PNG,
        WATERMARK_PNG;

        /** The image to save for [bitmap]; [context] reads the watermark image. */
        fun generate(bitmap: Bitmap, context: Context): Bitmap = when (this) {
            PNG -> bitmap
            WATERMARK_PNG -> Watermark.apply(context, bitmap)
        }
    }
}

/**
 * Writes [bitmap] as a one-page PDF to [uri], a document the user picked (so it lands in a public
 * folder), and calls [onDone] with the outcome.
 */
fun Context.savePdfInPublicDirs(bitmap: Bitmap, uri: Uri, onDone: (Result<Unit>) -> Unit) {
    onDone(runCatching { BitmapUtils.saveAsPdf(bitmap, this, uri, false) })
}
