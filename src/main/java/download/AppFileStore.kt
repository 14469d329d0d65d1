package download

import android.content.Context
import java.io.File

/**
 * The app's place for files the user makes on the device: the AI editor's mask and camera
 * pictures.
 */
class AppFileStore(val context: Context) {
    /**
     * A new, empty file for a camera picture in the cache dir, which the system may clear once
     * the picture has been handed on.
     */
    fun createImageFile(): File = File.createTempFile("camera_", ".jpg", context.cacheDir)
}
