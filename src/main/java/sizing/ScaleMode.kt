package sizing

/** Coil's scale (fill or fit) under the name the image utilities use. */
typealias ScaleMode = coil.size.Scale
