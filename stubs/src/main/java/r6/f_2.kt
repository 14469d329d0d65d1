/** Stand-in for the image-cropper Compose library's CropType (the library is not served here). */
package r6

/** Whether the crop frame stays put (Static) or can be moved over the picture (Dynamic). */
enum class f_2 { Static, Dynamic }
