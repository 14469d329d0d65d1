package repository

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A photo on the device: its content [uri] and the [album] (folder) it is in. */
data class LocalImage(val uri: Uri, val album: String)

/**
 * The outcome of a load: [Empty] while it has not produced anything yet, then [Error] or
 * [Success].
 */
sealed class LoadResult<out T> {
    object Empty : LoadResult<Nothing>()

    class Error(val error: Throwable) : LoadResult<Nothing>()

    class Success<T>(val value: T) : LoadResult<T>()

    /** Runs the callback that matches this outcome. */
    fun fold(onEmpty: () -> Unit, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) {
        when (this) {
            Empty -> onEmpty()
            is Error -> onError(error)
            is Success -> onSuccess(value)
        }
    }
}

/** The photos on the device, which the image-to-image gallery lists. */
class GalleryRepository {

    /**
     * The device's photos, newest first, read from the media store of [context]: [LoadResult.Empty]
     * when the read starts, then the list or the failure (no permission to read photos, for one).
     */
    fun getLocalImages(context: Context): Flow<LoadResult<List<LocalImage>>> = flow {
        emit(LoadResult.Empty)
        val result = try {
            LoadResult.Success(query(context))
        } catch (e: SecurityException) {
            LoadResult.Error(e)
        }
        emit(result)
    }

    private fun query(context: Context): List<LocalImage> {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val order = "${MediaStore.Images.Media.DATE_ADDED} DESC"
        val images = ArrayList<LocalImage>()
        context.contentResolver.query(collection, projection, null, null, order)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val uri = ContentUris.withAppendedId(collection, cursor.getLong(idColumn))
                // Photos at the top of the storage have no folder name.
                images.add(LocalImage(uri, cursor.getString(albumColumn) ?: ""))
            }
        }
        return images
    }
}
