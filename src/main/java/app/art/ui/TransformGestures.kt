package app.art.ui

import androidx.compose.ui.geometry.Offset

/**
 * Whether a transform gesture's frame (its pan and zoom) may be taken; the compiled gesture
 * lambdas (`ScreenContentLambda`, `ScreenSectionLambda`) ask it before they report the frame.
 */
typealias TransformFilter = (Offset, Float) -> Boolean

/** Hears a transform gesture's frame that the [TransformFilter] took: centroid, pan, zoom and the event's time. */
fun interface TransformListener {
    fun onTransform(centroid: Offset, pan: Offset, zoom: Float, timeMillis: Long)
}
