package app.art.ui

import androidx.compose.ui.geometry.Offset

/**
 * How [ZoomNode] handles a transform gesture: [onPan] takes a whole frame (centroid, pan, zoom) in
 * place of the zoom, [onZoom] may veto a frame's zoom (centroid, zoom), and [enableRotation] lets
 * the rotation through to the zoom state.
 */
class GestureConfig(
    val onPan: ((Offset, Offset, Float) -> Unit)? = null,
    val onZoom: ((Offset, Float) -> Boolean)? = null,
    val enableRotation: Boolean = false,
)
