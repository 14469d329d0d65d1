package files

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.media.addCornerLogo
import app.media.tileWatermark
import app.remoteconfig.RemoteConfigValues
import java.io.IOException

/**
 * The watermark of free users' saved images. Remote config `is_max_size_watermark` picks the
 * image tiled over the whole picture; otherwise the logo goes into the bottom-right corner.
 */
object Watermark {
    const val FULL_ASSET = "images/ic_watermark_full.png"
    const val CORNER_ASSET = "images/img_watermask.png"

    /** A watermarked copy of [bitmap]; [bitmap] itself is left as it is. */
    fun apply(context: Context, bitmap: Bitmap): Bitmap {
        val full = RemoteConfigValues.getInstance().getBoolean("is_max_size_watermark")
        val mark = context.assets.open(if (full) FULL_ASSET else CORNER_ASSET).use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("the watermark image doesn't decode")
        return if (full) bitmap.tileWatermark(mark) else bitmap.addCornerLogo(mark)
    }
}
