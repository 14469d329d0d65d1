package co.garrebex.base.ui.features.camera

import android.net.Uri

/**
 * A null lastPicture or throwable means no picture or no error is recorded.
 */
data class CameraUIState(
    val isReady: Boolean,
    val lastPicture: Uri?,
    val throwable: Throwable?,
) {
    /** The capture error, under the name the camera screen reads. */
    val error: Throwable? get() = throwable
}
