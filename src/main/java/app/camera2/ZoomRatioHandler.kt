/*
 * Turns a raw zoom ratio into a clamped target zoom and reports it, but only when zoom is enabled;
 * otherwise the callback never runs.
 */
package app.camera2

import app.ui.helpers.CameraState

/**
 * A lambda function where it will be invoked when a zoom ratio change occurs.
 */
class ZoomRatioHandler(
    private val zoomEnabled: Boolean,
    private val baseZoomRatio: Float,
    private val cameraState: CameraState,
    private val onZoomRatioChanged: (Float) -> Unit
) : (Float) -> Unit {

    override fun invoke(zoomRatio: Float) {
        var latestZoomRatio = zoomRatio
        if (zoomEnabled) {
            // Doubles the ratio's distance from 1 on whichever side it lies: 1.25 becomes 1.5, 0.9
            // becomes 0.8, and 1 stays 1.
            val distanceFromIdentity = if (latestZoomRatio > 1f) {
                latestZoomRatio - 1f
            } else {
                1f - latestZoomRatio
            }

            if (latestZoomRatio > 1f) {
                latestZoomRatio = 1f + (2 * distanceFromIdentity)
            } else {
                latestZoomRatio = 1f - (2 * distanceFromIdentity)
            }

            // Scales baseZoomRatio by the result and clamps it to the camera's range, so base 2
            // with 1.5 gives 3, capped at maxZoom.
            onZoomRatioChanged.invoke(
                (baseZoomRatio * latestZoomRatio).coerceIn(
                    cameraState.minZoom,
                    cameraState.maxZoom
                )
            )
        }
    }
}
