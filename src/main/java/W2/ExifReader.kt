package W2

import androidx.exifinterface.media.ExifInterface
import java.io.FileDescriptor

/** Reads Exif tags of an image file through androidx ExifInterface. */
class ExifReader(descriptor: FileDescriptor) {
    private val exif = ExifInterface(descriptor)

    /** The integer value of [tag], or [defaultValue] when the image has none. */
    fun getIntAttribute(defaultValue: Int, tag: String): Int = exif.getAttributeInt(tag, defaultValue)
}
