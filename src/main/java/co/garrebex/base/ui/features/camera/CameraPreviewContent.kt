/*
 * Reads the camera screen's shared mutable states and hands their current values to CameraContent.
 * The callbacks of CameraContent write back into those same states, so a change there recomposes
 * this preview with the new values. Flash is kept as a FlashMode plus a lock flag, and it is
 * translated to a CaptureMode and back on each pass.
 */
package co.garrebex.base.ui.features.camera

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.helpers.CameraState
import app.ui.helpers.FlashMode
import app.ui.helpers.MutableCameraState
import com.facebook.appevents.g_2
import media.MediaType

@Composable
fun CameraPreviewContent(
    photoUri: Uri?,
    cameraState: CameraState,
    formats: List<CameraDeviceFormat>,
    isFlashLocked: MutableCameraState<Boolean>,
    flashMode: MutableCameraState<FlashMode>,
    isCapturing: MutableState<Boolean>,
    onBack: () -> Unit,
    onCameraSwitch: () -> Unit,
    pendingCapture: MutableState<Boolean>,
    mediaType: MutableState<MediaType>,
    zoom: MutableState<Float>,
    hasFlash: MutableState<Boolean>,
    isFrontCamera: MutableState<Boolean>,
) {
    val captureTypeState = mediaType.value
    g_2.b(photoUri, captureTypeState == MediaType.Video)

    val flashState = flashMode.value
    // Each FlashMode maps to the CaptureMode of the same name; Always has no FlashMode of its own.
    val flashToFlash = when (flashState) {
        FlashMode.On -> CaptureMode.On
        FlashMode.Auto -> CaptureMode.Auto
        FlashMode.Off -> CaptureMode.Off
    }
    // While the lock is set, the stored flash mode is ignored: locked with Auto gives Always, and
    // unlocked with Auto gives Auto.
    val capturMode = if (isFlashLocked.value) null else flashToFlash
    val captureMode = capturMode ?: CaptureMode.Always
    // isCapturing is shown as the loading flag, and onCaptureToggle flips it.
    CameraContent(
        modifier = Modifier.systemBarsPadding().fillMaxSize(),
        formats = formats,
        isLoading = isCapturing.value,
        zoom = zoom.value,
        captureMode = captureMode,
        hasFlash = hasFlash.value,
        mediaType = mediaType.value,
        isFrontCamera = isFrontCamera.value,
        isTorchMode = cameraState.isTorch,
        onFlashModeChange = { mode: CaptureMode ->
            isFlashLocked.value = mode == CaptureMode.Always
            when (mode) {
                CaptureMode.On -> flashMode.value = FlashMode.On
                CaptureMode.Auto -> flashMode.value = FlashMode.Auto
                CaptureMode.Off -> flashMode.value = FlashMode.Off
                // Picking Always only sets the lock, so the earlier flash mode stays stored and is
                // shown again once another mode clears the lock.
                CaptureMode.Always -> Unit
            }
        },
        onCaptureToggle = {
            isCapturing.value = !isCapturing.value
        },
        onBack = onBack,
        onCameraSwitch = onCameraSwitch,
        onCapture = {
            cameraState.takePicture(pendingCapture)
        },
        onMediaTypeChange = { mediaType.value = it },
    )
}
