package w6

/** Coil's AsyncImagePainter under its shrunk name. */
typealias k_2 = coil.compose.AsyncImagePainter
