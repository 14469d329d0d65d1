package draw

/** Clipping to a shape under the name image to image's photo settings use. */
typealias Clipping = clip.Clipping
