package download

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID

/**
 * Writes the app's downloaded and generated files into one folder, the app's data dir, where they
 * outlive the cache (saved faces keep their paths in ObjectBox).
 */
class FileWriter(val context: Context) {
    /** The folder every file of this writer goes to. */
    val directory: File
        get() = context.dataDir

    /** Streams [input] into [fileName] in [directory], replacing a file of that name. */
    fun write(input: InputStream, fileName: String): File = write(input, File(directory, fileName))

    /**
     * Streams [input] into [target]. The bytes go to a side file first and are moved over
     * [target] at the end, so a reader never sees half a file and a failed write keeps the old one.
     */
    fun write(input: InputStream, target: File): File {
        val folder = target.absoluteFile.parentFile ?: throw IOException("no folder for $target")
        if (!folder.isDirectory && !folder.mkdirs()) {
            throw IOException("can't create $folder")
        }
        val partial = File(folder, "${target.name}.part")
        try {
            partial.outputStream().use { input.copyTo(it) }
            if (!partial.renameTo(target)) {
                throw IOException("can't move $partial to $target")
            }
        } finally {
            partial.delete()
        }
        return target
    }

    /**
     * Saves [bitmap] as PNG, which keeps transparency (the gaps of a merged face strip). With
     * [reuse] every call overwrites one shared file, for an image that is rebuilt each time;
     * otherwise each call gets a new file, for images that are kept.
     */
    fun write(bitmap: Bitmap, reuse: Boolean = false): File {
        val name = if (reuse) REUSED_FILE_NAME else "image_${UUID.randomUUID()}.png"
        val bytes = ByteArrayOutputStream()
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)) {
            throw IOException("can't encode the bitmap as PNG")
        }
        return write(bytes.toByteArray().inputStream(), File(directory, name))
    }

    private companion object {
        const val REUSED_FILE_NAME = "image_reused.png"
    }
}
