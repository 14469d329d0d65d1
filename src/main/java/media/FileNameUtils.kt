package media

import android.webkit.MimeTypeMap

/** File names and extensions for uploads. */
object FileNameUtils {
    /**
     * The file extension for a MIME type ("image/png" -> "png", "image/jpeg" -> "jpg"); the subtype
     * when Android knows no extension for it, "jpg" when there is none.
     */
    fun extensionOf(mimeType: String?): String {
        if (mimeType.isNullOrBlank()) return "jpg"
        val type = mimeType.substringBefore(';').trim().lowercase()
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
            ?: type.substringAfter('/', "").substringBefore('+').ifEmpty { "jpg" }
    }

    /** The last path segment of a URI or path, without its query ("content://m/images/42" -> "42"). */
    fun nameOf(uri: String): String =
        uri.substringBefore('?').substringBefore('#').trimEnd('/').substringAfterLast('/')
}
