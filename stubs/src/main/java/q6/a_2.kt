/** Stand-in for the image-cropper Compose library's AspectRatio (the library is not served here). */
package q6

/** A crop aspect ratio (width over height); [b] is the picture's own ratio. */
class a_2(val value: Float) {
    companion object {
        @JvmField
        val b: a_2 = a_2(-1f)
    }
}
