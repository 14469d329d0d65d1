// Stands in for camposer's CaptureMode (io.github.ujizin:camposer, not served by the registry).
package com.ujizin.camposer.state

import androidx.camera.view.CameraController

/** What the camera captures, with CameraX's use case flag. */
enum class CaptureMode(val value: Int) {
    Image(CameraController.IMAGE_CAPTURE),
    Video(CameraController.VIDEO_CAPTURE),
}
