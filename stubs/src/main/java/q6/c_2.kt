/** Stand-in for the image-cropper Compose library's RectCropShape (the library is not served here). */
package q6

/** A plain rectangular crop outline. */
class c_2 {
    val title: String = "Rect"
}
