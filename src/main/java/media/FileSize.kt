package media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The size in bytes of the file behind [uri]: a `file` URI's file length, or a content URI's
 * reported size (its descriptor's size when the provider reports none). 0 when it can't be read.
 */
fun getFileSize(context: Context, uri: Uri): Long {
    if (uri.scheme == ContentResolver.SCHEME_FILE) {
        return uri.path?.let { File(it).length() } ?: 0L
    }
    try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (index != -1 && cursor.moveToFirst() && !cursor.isNull(index)) {
                return cursor.getLong(index)
            }
        }
        context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
            // statSize is -1 when the provider streams the content without a known length.
            return descriptor.statSize.coerceAtLeast(0L)
        }
    } catch (e: Exception) {
        // An unreadable or vanished URI has no size; the caller's own read then reports the failure.
    }
    return 0L
}
