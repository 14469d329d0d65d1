// Stands in for camposer's ImageCaptureResult (io.github.ujizin:camposer, not served by the registry).
package com.ujizin.camposer.state

import android.net.Uri

/** The outcome of [CameraState.takePicture]. */
sealed interface ImageCaptureResult {
    /** The picture was saved, at [savedUri] when CameraX reports one. */
    data class Success(val savedUri: Uri?) : ImageCaptureResult

    /** The picture could not be taken. */
    data class Error(val throwable: Throwable) : ImageCaptureResult
}
