package request

/**
 * The painter of an image being loaded (Coil's AsyncImagePainter): its state, and once loaded its
 * intrinsic size. Under the name the AI editor's tool actions import.
 */
typealias ImageRequestState = coil.compose.AsyncImagePainter
