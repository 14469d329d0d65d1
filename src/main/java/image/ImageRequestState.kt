package image

/** A Coil image request's painter and state, as the comparison slider draws it. */
typealias ImageRequestState = coil.compose.AsyncImagePainter
