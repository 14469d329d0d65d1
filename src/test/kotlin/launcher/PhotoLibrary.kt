package launcher

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.robolectric.Robolectric

/**
 * The device's photo library for tests: the media store's image collection (authority `media`),
 * which the host does not have. A test puts photos there through MediaStore, as a camera or a
 * download does ([addPhoto]); the app reads them back through the same collection.
 */
class PhotoLibrary : ContentProvider() {

    private class Row(val id: Long, val name: String, val album: String, val mime: String, val added: Long, val file: File)

    private val rows = mutableListOf<Row>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = rows.size + 1L
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "IMG_$id.png"
        // The folder is the last part of the relative path ("Pictures/Camera/" is in Camera).
        val album = values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)?.trimEnd('/')?.substringAfterLast('/') ?: "Pictures"
        val file = File(context!!.cacheDir, "media-$id-$name")
        rows += Row(id, name, album, values?.getAsString(MediaStore.MediaColumns.MIME_TYPE) ?: "image/png", id, file)
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: COLUMNS
        val cursor = MatrixCursor(columns)
        // Newest first, as the gallery asks.
        rows.filter { row(uri) == null || it.id == row(uri) }.sortedByDescending { it.added }.forEach { row ->
            cursor.addRow(columns.map { column ->
                when (column) {
                    MediaStore.MediaColumns._ID -> row.id
                    MediaStore.MediaColumns.DISPLAY_NAME -> row.name
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> row.album
                    MediaStore.MediaColumns.MIME_TYPE -> row.mime
                    MediaStore.MediaColumns.DATE_ADDED -> row.added
                    MediaStore.MediaColumns.SIZE -> row.file.length()
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val row = rows.first { it.id == row(uri) }
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String? = rows.firstOrNull { it.id == row(uri) }?.mime

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    /** The photo's id in an item URI, or null for the collection. */
    private fun row(uri: Uri): Long? = uri.lastPathSegment?.toLongOrNull()

    companion object {
        private val COLUMNS = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE,
        )

        /** Makes the library the device's media store (once a test's sandbox). */
        fun install() {
            Robolectric.setupContentProvider(PhotoLibrary::class.java, MediaStore.AUTHORITY)
        }

        /** Saves [photo] as a PNG into the Camera folder through MediaStore; answers its URI. */
        fun addPhoto(name: String, photo: Bitmap): Uri {
            val resolver = ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera/")
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            resolver.openOutputStream(uri)!!.use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return uri
        }
    }
}
