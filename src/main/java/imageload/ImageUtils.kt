/*
 * Static helpers for image loading: bitmap config constants, an empty header set, quiet closing,
 * MIME lookup by URL extension, asset URI detection and a pixel limit.
 */
package imageload

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.Closeable
import okhttp3.Headers
import sizing.PixelDimension
import sizing.ScaleMode

object ImageUtils {
    val SUPPORTED_CONFIGS: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

    val HARDWARE_CONFIG: Bitmap.Config = Bitmap.Config.HARDWARE

    val EMPTY_HEADERS: Headers = Headers.Builder().build()

    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        // Runtime exceptions still propagate; only checked exceptions from close are swallowed.
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (ignored: Exception) {
        }
    }

    @JvmStatic
    fun getMimeType(map: MimeTypeMap, url: String?): String? {
        if (url == null || url.isBlank()) {
            return null
        }
        // The fragment and then the query are cut off, so "a/b.png?x=1#y" becomes "a/b.png", then
        // "b.png", giving the extension "png"; a name without a dot gives an empty extension.
        var result = url.substringBefore('#')
        result = result.substringBefore('?')
        val extension = result.substringAfterLast('/')
        val ext = extension.substringAfterLast('.', "")
        return map.getMimeTypeFromExtension(ext)
    }

    @JvmStatic
    fun isAndroidAssetUri(uri: Uri): Boolean {
        return "file" == uri.scheme && "android_asset" == uri.pathSegments.first()
    }

    @JvmStatic
    fun getPixelLimit(dimension: coil.size.Dimension, mode: ScaleMode): Int {
        if (dimension is PixelDimension) {
            return dimension.px
        }
        // A dimension that is not in pixels maps to an extreme chosen by the scale mode: ordinal 0
        // gives Int.MIN_VALUE and ordinal 1 gives Int.MAX_VALUE.
        return when (mode.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
