package app.ui.compose

/** Coil's `AsyncImagePainter.State` under the name some handlers read an image's load state by. */
typealias ImagePainterState = coil.compose.AsyncImagePainter.State

/** Coil's `AsyncImagePainter.State.Loading`. */
typealias ImageLoadingState = coil.compose.AsyncImagePainter.State.Loading

/** Coil's `AsyncImagePainter.State.Success`. */
typealias ImageSuccessState = coil.compose.AsyncImagePainter.State.Success
