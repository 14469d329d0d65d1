/** Stand-in for the image-cropper Compose library's CropOutlineProperty (the library is not served here). */
package r6

/** The crop frame's outline. */
class b_2(val cropOutline: Any)
