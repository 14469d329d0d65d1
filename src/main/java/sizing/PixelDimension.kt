package sizing

/** Coil's pixel dimension under the name the image utilities use. */
typealias PixelDimension = coil.size.Dimension.Pixels
