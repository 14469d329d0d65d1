// Stands in for camposer's FlashMode (io.github.ujizin:camposer, not served by the registry).
package com.ujizin.camposer.state

import androidx.camera.core.ImageCapture

/** The flash of a picture, with CameraX's value. */
enum class FlashMode(val mode: Int) {
    On(ImageCapture.FLASH_MODE_ON),
    Auto(ImageCapture.FLASH_MODE_AUTO),
    Off(ImageCapture.FLASH_MODE_OFF),
}
