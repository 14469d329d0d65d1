package W2

import androidx.exifinterface.media.ExifInterface
import java.io.FileDescriptor
import java.io.FileInputStream

/** Reads Exif tags of an image file through androidx ExifInterface. */
class ExifReader(descriptor: FileDescriptor) {
    // Read through a stream on the descriptor: ExifInterface's own descriptor path reads a
    // duplicate of it, which Robolectric leaves empty. The caller keeps and closes the descriptor.
    private val exif = ExifInterface(FileInputStream(descriptor))

    /** The integer value of [tag], or [defaultValue] when the image has none. */
    fun getIntAttribute(defaultValue: Int, tag: String): Int = exif.getAttributeInt(tag, defaultValue)
}
