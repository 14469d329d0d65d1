/*
 * Applies requested camera settings to a CameraPreviewView, the shared CameraState and its
 * controller each time the binder is invoked, and only while isReady is true. Most steps compare
 * the requested value with the current one and change or restart the camera only when they differ.
 * The touch listener, image analyzer, video capture and zoom are set on every call. A selector
 * change switches the camera only when not recording and the state is initialized, after a preview
 * bitmap may be saved into latestBitmap. Many controller steps are preceded by
 * Threads.checkMainThread.
 */
package app.camera2

import android.graphics.Bitmap
import android.util.Log
import android.view.ScaleGestureDetector
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.Lifecycle
import app.ui.helpers.CameraFacing
import app.ui.helpers.CameraState
import app.ui.helpers.CaptureMode
import app.ui.helpers.FlashMode
import camera.ImageAnalysisMode
import camera.ImageCaptureMode
import camera.ImplementationMode
import camera.OutputRotation
import camera.PinchToZoomListener
import camera.ScaleType
import cameracontrol.WrappedCameraDetails
import cameracore.FocusAction
import cameraview.CameraPreviewView
import gestures.TapListener
import sizes.OutputSize
import state.MutableValue
import state.ReadOnlyValue
import support.VideoQualitySelector
import threads.Threads

/**
 * Implements (CameraPreviewView) -> Unit, so an instance is called like a function on the view.
 * Its plain constructor values are the requested settings, fixed for that instance, while the
 * MutableValue parameters are read and written as shared state.
 */
internal class PreviewViewBinder(
    private val isReady: MutableValue<Boolean>,
    private val scaleType: ScaleType,
    private val implementationMode: ImplementationMode,
    private val camSelector: CameraFacing,
    private val cameraState: CameraState,
    private val captureMode: CaptureMode,
    private val outputRotation: OutputRotation?,
    private val imageAnalysisEnabled: Boolean,
    private val surfaceProvider: ImageAnalysisMode?,
    private val tapToFocusEnabled: Boolean,
    private val flashMode: FlashMode,
    private val zoomRatio: Float,
    private val imageCaptureMode: ImageCaptureMode,
    private val enableTorch: Boolean,
    private val zoomLevel: Int,
    private val videoQualitySelector: VideoQualitySelector,
    private val cameraOffsetState: MutableValue<Offset?>,
    private val tapOffsetState: MutableValue<Offset?>,
    private val pinchZoomEnabled: Boolean,
    private val onZoomRatioChanged: (Float) -> Unit,
    private val lifecycleEventState: ReadOnlyValue<Lifecycle.Event>,
    private val isRecording: MutableValue<Boolean>,
    private val latestBitmap: MutableValue<Bitmap?>
) : (CameraPreviewView) -> Unit {

    override fun invoke(previewView: CameraPreviewView) {
        // When isReady is false, the call returns without touching the view or camera.
        if (isReady.value) {
            if (previewView.scaleType != scaleType.value) previewView.scaleType = scaleType.value
            previewView.implementationMode = implementationMode.value

            // New tap and pinch handlers are built on each call and replace the previous touch
            // listener, so they always hold this instance's values.
            val tapToFocusListener =
                TapFocusHandler(tapToFocusEnabled, cameraOffsetState, tapOffsetState)
            val pinchListener = ZoomRatioHandler(
                pinchZoomEnabled,
                zoomRatio,
                cameraState,
                onZoomRatioChanged
            )
            val scaleGestureDetector =
                ScaleGestureDetector(previewView.context, PinchToZoomListener(pinchListener))
            previewView.setOnTouchListener(
                TapListener(tapToFocusListener, scaleGestureDetector, previewView)
            )

            // Keep a snapshot of the preview when the camera selector changes; drop it once stopped
            latestBitmap.value = when {
                // Branch order decides precedence. A stop clears the snapshot even while
                // recording, and recording keeps the old snapshot through a selector change. Only
                // otherwise does a pending selector change capture previewView.bitmap.
                lifecycleEventState.value == Lifecycle.Event.ON_STOP -> null
                isRecording.value -> latestBitmap.value
                camSelector != cameraState.camSelector -> previewView.bitmap
                else -> latestBitmap.value
            }
            // Metering point at the view's x and y with size 0.15f, used only for the
            // focus-support check further down.
            val meteringPoint =
                previewView.meteringPointFactory.createPoint(previewView.x, previewView.y, 0.15f)
            val tag = CameraState.TAG
            val selector = camSelector.selector
            val controller = cameraState.controller
            val recording = cameraState.recordingState

            // Switch the camera when the selector changed
            if (camSelector != cameraState.camSelector) {
                // handled becomes true only when not recording, initialized and the registry has
                // the camera. Otherwise one error is logged, the recording message taking
                // priority, and cameraState.camSelector stays unchanged, so the next invocation
                // tries the switch again.
                var handled = false
                if (!recording.value && cameraState.isInitialized.value) {
                    Threads.checkMainThread()
                    val provider = controller.cameraProvider
                        ?: throw IllegalStateException("Camera not initialized. Please wait for the initialization future to finish. See #getInitializationFuture().")
                    if (provider.registry.hasCamera(selector)) {
                        Threads.checkMainThread()
                        // Updated even when the controller already held this selector, so the
                        // state follows the request.
                        cameraState.camSelector = camSelector
                        if (controller.cameraSelector != selector) {
                            Threads.checkMainThread()
                            if (controller.cameraSelector !== selector) {
                                val lensFacing = selector.lensFacing
                                if (controller.imageCapture.flashMode == 3 && lensFacing != null && lensFacing != 0) {
                                    throw IllegalStateException("Not a front camera despite setting FLASH_MODE_SCREEN")
                                }
                                val previousSelector = controller.cameraSelector
                                controller.cameraSelector = selector
                                val boundProvider = controller.cameraProvider
                                if (boundProvider != null) {
                                    // All four use cases are unbound before the restart, so the
                                    // camera starts with the new selector. With no provider, only
                                    // the selector field changes.
                                    boundProvider.unbind(
                                        controller.preview,
                                        controller.imageCapture,
                                        controller.imageAnalysis,
                                        controller.videoCapture
                                    )
                                    // Restore the previous selector if the camera cannot be started
                                    controller.startCameraAndTrackStates(Runnable {
                                        controller.cameraSelector = previousSelector
                                    })
                                }
                            }
                            // Reset runs only when the controller's selector differed from the
                            // requested one.
                            cameraState.resetCamera()
                        }
                        handled = true
                    }
                }
                if (!handled) {
                    if (recording.value) {
                        Log.e(tag, "Device is recording, switch camera is unavailable")
                    } else {
                        Log.e(tag, "Device does not have $selector camera")
                    }
                }
            }

            // Set capture mode
            if (cameraState.captureMode != captureMode) {
                cameraState.captureMode = captureMode
                cameraState.updateUseCases()
            }
            cameraState.scaleType = scaleType

            // Apply the image capture target size when the output setting changed
            if (outputRotation != cameraState.currentOutputRotation()) {
                // The target size comes from outputSize when present, or else from aspectRatio
                // converted with toInt and wrapped in OutputSize. A null outputRotation clears it.
                // The camera restarts only when the resulting size differs from the controller's.
                val targetSize: OutputSize? = if (outputRotation != null) {
                    outputRotation.outputSize
                        ?: outputRotation.aspectRatio?.let { OutputSize(it.toInt()) }
                } else {
                    null
                }
                Threads.checkMainThread()
                if (controller.imageCaptureTargetSize != targetSize) {
                    controller.imageCaptureTargetSize = targetSize
                    Threads.checkMainThread()
                    controller.applyImageCaptureMode(controller.imageCapture.captureMode)
                    controller.startCameraAndTrackStates(null)
                }
            }

            // On a device without analysis support a change request only logs and the flag stays
            // as it was, so the error repeats on every call while the request differs.
            if (cameraState.isImageAnalysisEnabled != imageAnalysisEnabled) {
                if (!cameraState.isImageAnalysisSupported.value) {
                    Log.e(tag, "Image analysis is not supported")
                } else {
                    cameraState.isImageAnalysisEnabled = imageAnalysisEnabled
                    cameraState.updateUseCases()
                }
            }
            // The analyzer is assigned on every call; a null surfaceProvider passes null.
            val analyzer = surfaceProvider?.analyzer
            cameraState.imageAnalyzer = analyzer
            cameraState.updateImageAnalyzer(analyzer)
            cameraState.implementationMode = implementationMode

            Threads.checkMainThread()
            if (tapToFocusEnabled != controller.isTapToFocusEnabled) {
                Threads.checkMainThread()
                controller.isTapToFocusEnabled = tapToFocusEnabled
            }

            // Set flash mode
            if (cameraState.hasFlashUnit()) {
                val stateController = cameraState.controller
                Threads.checkMainThread()
                val currentMode = stateController.imageCapture.flashMode
                // Maps the controller's numeric flash mode back to a FlashMode by value. An
                // unknown value counts as Off, so requesting Off then makes no call.
                val currentFlashMode = FlashMode.values().firstOrNull { mode ->
                    mode.value == currentMode
                }
                if ((currentFlashMode ?: FlashMode.Off) != flashMode) {
                    controller.setFlashMode(flashMode.value)
                }
            }

            // Set torch mode
            Threads.checkMainThread()
            val torchState = controller.torchState.value
            // The torch counts as on only when its state is 1. Requesting the torch on a device
            // without a flash unit calls enableTorch(false), and because the torch stays off this
            // repeats on each invocation.
            val torchOn = torchState != null && torchState == 1
            if (torchOn != enableTorch) {
                controller.enableTorch(cameraState.hasFlashUnit() && enableTorch)
            }

            // Whether tap to focus is supported at the preview position
            val cameraInfo = controller.cameraInfo()
            // No camera info means focus-on-tap is reported as unsupported. Otherwise the info is
            // cast to WrappedCameraDetails, which throws ClassCastException for any other type.
            val focusSupported = if (cameraInfo != null) {
                val action = FocusAction(FocusAction(meteringPoint, 7))
                (cameraInfo as WrappedCameraDetails).delegate.supportsFocusMetering(action)
            } else {
                false
            }
            cameraState.isFocusOnTapSupported.value = focusSupported

            // The mode is stored on CameraState first; the controller restarts only when its
            // capture mode differs from the requested value.
            if (cameraState.imageCaptureMode != imageCaptureMode) {
                cameraState.imageCaptureMode = imageCaptureMode
                val mode = imageCaptureMode.value
                Threads.checkMainThread()
                if (controller.imageCapture.captureMode != mode) {
                    controller.applyImageCaptureMode(mode)
                    controller.startCameraAndTrackStates(null)
                }
            }

            // Rebind video capture with the quality selector
            Threads.checkMainThread()
            Threads.checkMainThread()
            // Unlike the earlier steps, video capture is recreated and the camera restarted on
            // every invocation, whether or not anything changed.
            controller.videoQualitySelector = videoQualitySelector
            if (controller.isVideoCaptureBound()) {
                controller.cameraProvider!!.unbind(controller.videoCapture)
            }
            controller.videoCapture = controller.createVideoCapture()
            controller.startCameraAndTrackStates(null)

            // Apply the exposure index when it is inside the supported range
            val minExposure = cameraState.minExposure.intValue
            val maxExposure = cameraState.maxExposure.intValue
            // zoomLevel is used as the exposure index and applied only within the inclusive range.
            // With min -2 and max 2, a value of 3 is skipped and 2 is applied. With no camera, no
            // exposure call is made.
            if (zoomLevel <= maxExposure && minExposure <= zoomLevel) {
                Threads.checkMainThread()
                val camera = controller.camera
                val exposure = if (camera == null) null else camera.control.exposure
                exposure?.setExposureIndex(zoomLevel)
            }

            // Zoom is clamped to the state's range on each call, so with range 1.0 to 8.0 a
            // requested 10.0 becomes 8.0. coerceIn throws if minZoom exceeds maxZoom.
            controller.setZoomRatio(
                zoomRatio.coerceIn(
                    cameraState.minZoom.floatValue,
                    cameraState.maxZoom.floatValue
                )
            )
        }
    }
}
