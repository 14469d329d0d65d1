/** Stand-in for the image-cropper Compose library's OutlineType (the library is not served here). */
package q6

/** The shape family of a crop outline. */
enum class b_2 { Rect, RoundedRect, CutCorner, Oval, Polygon, Custom, ImageMask }
