/*
 * Holds a content provider's rows as files in the cache directory, keyed by row id, so a test can
 * place a photo, the gallery can list and open it, and saves arrive as new rows.
 */
package co.garrebex.base.ui.features.ai_editor

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/**
 * The device's media store (authority `media`) for the editor's tests: photos put there are what
 * the gallery lists and opens, and the editor's saves land there.
 */
class PhotoStore : ContentProvider() {
    /** The stored pictures, by row id. */
    val files = LinkedHashMap<Long, File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids are size + 1 and count up from 1; the file itself is created only when it is first
        // opened.
        val id = files.size + 1L
        files[id] = File(context!!.cacheDir, "media-$id")
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)).apply {
            // Ignores projection, selection and order: all rows come back newest first, each in
            // the bucket Camera.
            files.keys.reversed().forEach { addRow(arrayOf<Any>(it, "Camera")) }
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files.getValue(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(if (mode == "w") "rwt" else mode).let { it or ParcelFileDescriptor.MODE_CREATE })

    override fun getType(uri: Uri) = "image/jpeg"

    /**
     * Reports one row changed without storing anything.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1

    /**
     * Answers 1 when the row existed, otherwise 0; the file on disk is left in place.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (files.remove(ContentUris.parseId(uri)) != null) 1 else 0
}
