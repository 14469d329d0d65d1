// Stands in for camposer's CamSelector (io.github.ujizin:camposer, not served by the registry).
package com.ujizin.camposer.state

import androidx.camera.core.CameraSelector

/** Which camera the preview uses. */
enum class CamSelector(val selector: CameraSelector) {
    Front(CameraSelector.DEFAULT_FRONT_CAMERA),
    Back(CameraSelector.DEFAULT_BACK_CAMERA),
}
