// Stands in for camposer's CameraState (io.github.ujizin:camposer, not served by the registry),
// over the real CameraX controller, or the device stand-in (camera.StandInCamera) where CameraX
// finds no camera.
package com.ujizin.camposer.state

import android.content.Context
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import camera.StandInCamera
import java.io.File

/**
 * The camera behind a [com.ujizin.camposer.CameraPreview]: CameraX's lifecycle controller and
 * what the screen reads of it (ready, recording, zoom range). Where CameraX can't start (no camera
 * service, as on a test machine) the device stand-in [StandInCamera] takes the settings and the
 * pictures instead.
 */
class CameraState(context: Context) {
    internal val controller: LifecycleCameraController? = try {
        LifecycleCameraController(context.applicationContext)
    } catch (e: IllegalStateException) {
        Log.e(TAG, "CameraX is not available", e)
        null
    }

    private val mainExecutor = ContextCompat.getMainExecutor(context)

    /** Whether the camera has started. */
    var isInitialized by mutableStateOf(false)
        internal set

    /** Whether a video is being recorded (this stand-in records none). */
    var isRecording by mutableStateOf(false)
        internal set

    /** The smallest zoom ratio of the camera. */
    var minZoom by mutableFloatStateOf(1f)
        internal set

    /** The largest zoom ratio of the camera. */
    var maxZoom by mutableFloatStateOf(1f)
        internal set

    /** Whether the device stand-in is the camera (CameraX found none). */
    internal var onStandIn by mutableStateOf(false)
        private set

    private fun useStandIn() {
        onStandIn = true
        minZoom = StandInCamera.MIN_ZOOM
        maxZoom = StandInCamera.MAX_ZOOM
        isInitialized = true
    }

    /** Binds the camera to [owner]'s lifecycle and follows its zoom range once it has started. */
    internal fun bind(owner: LifecycleOwner) {
        val controller = controller ?: return useStandIn()
        controller.bindToLifecycle(owner)
        controller.zoomState.observe(owner) { zoom ->
            minZoom = zoom.minZoomRatio
            maxZoom = zoom.maxZoomRatio
        }
        // Ready once CameraX has started and a camera is bound (a device without cameras never is).
        controller.initializationFuture.addListener({
            val started = runCatching { controller.initializationFuture.get() }.isSuccess
            isInitialized = started && controller.cameraInfo != null
            if (!isInitialized) useStandIn()
        }, mainExecutor)
    }

    /** Applies the preview's settings to the controller. */
    internal fun update(
        camSelector: CamSelector,
        captureMode: CaptureMode,
        flashMode: FlashMode,
        enableTorch: Boolean,
        zoomRatio: Float,
        imageAnalyzer: ImageAnalyzer?,
        isFocusOnTapEnabled: Boolean,
        isPinchToZoomEnabled: Boolean,
    ) {
        if (onStandIn) {
            StandInCamera.front = camSelector == CamSelector.Front
            StandInCamera.flashMode = flashMode.mode
            StandInCamera.torch = enableTorch
            StandInCamera.zoomRatio = zoomRatio.coerceIn(minZoom, maxZoom)
            return
        }
        val controller = controller ?: return
        if (controller.cameraSelector != camSelector.selector) controller.cameraSelector = camSelector.selector
        val useCases = captureMode.value or if (imageAnalyzer != null) CameraController.IMAGE_ANALYSIS else 0
        controller.setEnabledUseCases(useCases)
        controller.imageCaptureFlashMode = flashMode.mode
        controller.enableTorch(enableTorch)
        controller.setZoomRatio(zoomRatio.coerceIn(minZoom, maxOf(minZoom, maxZoom)))
        controller.isTapToFocusEnabled = isFocusOnTapEnabled
        controller.isPinchToZoomEnabled = isPinchToZoomEnabled
        if (imageAnalyzer != null) {
            controller.setImageAnalysisAnalyzer(mainExecutor, imageAnalyzer.analyzer)
        } else {
            controller.clearImageAnalysisAnalyzer()
        }
    }

    /** Takes a picture into [file]; [onResult] runs on the main thread. */
    fun takePicture(file: File, onResult: (ImageCaptureResult) -> Unit) {
        if (onStandIn) {
            val result = runCatching { StandInCamera.capture(file) }
                .fold({ ImageCaptureResult.Success(android.net.Uri.fromFile(file)) }, { ImageCaptureResult.Error(it) })
            mainExecutor.execute { onResult(result) }
            return
        }
        val controller = controller
        if (controller == null || !isInitialized) {
            onResult(ImageCaptureResult.Error(IllegalStateException("Camera is not initialized")))
            return
        }
        controller.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            mainExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    onResult(ImageCaptureResult.Success(outputFileResults.savedUri))
                }

                override fun onError(exception: ImageCaptureException) {
                    onResult(ImageCaptureResult.Error(exception))
                }
            },
        )
    }

    companion object {
        const val TAG = "CameraState"
    }
}
