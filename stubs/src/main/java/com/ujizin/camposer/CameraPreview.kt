// Stands in for camposer's CameraPreview (io.github.ujizin:camposer, not served by the registry),
// over CameraX's PreviewView.
package com.ujizin.camposer

import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import camera.StandInCamera
import com.ujizin.camposer.state.CamSelector
import com.ujizin.camposer.state.CameraState
import com.ujizin.camposer.state.CaptureMode
import com.ujizin.camposer.state.FlashMode
import com.ujizin.camposer.state.ImageAnalyzer
import com.ujizin.camposer.state.rememberCameraState

/**
 * The camera preview with [content] drawn over it. The settings are applied to [cameraState]'s
 * controller on every composition. [onSwitchToFront] and [onSwitchToBack] (the frame shown while
 * the camera switches) and [onZoomRatioChanged] (pinch zoom) are not called by this stand-in:
 * CameraX's own pinch zoom applies instead.
 */
@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    cameraState: CameraState = rememberCameraState(),
    camSelector: CamSelector = CamSelector.Back,
    captureMode: CaptureMode = CaptureMode.Image,
    flashMode: FlashMode = FlashMode.Off,
    enableTorch: Boolean = false,
    zoomRatio: Float = 1f,
    imageAnalyzer: ImageAnalyzer? = null,
    isFocusOnTapEnabled: Boolean = true,
    isPinchToZoomEnabled: Boolean = true,
    onSwitchToFront: @Composable (Bitmap) -> Unit = {},
    onSwitchToBack: @Composable (Bitmap) -> Unit = {},
    onZoomRatioChanged: (Float) -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    Box(modifier) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                PreviewView(context).also { view ->
                    cameraState.controller?.let { controller ->
                        view.controller = controller
                        cameraState.bind(lifecycleOwner)
                    }
                }
            },
            update = {
                cameraState.update(
                    camSelector, captureMode, flashMode, enableTorch, zoomRatio, imageAnalyzer,
                    isFocusOnTapEnabled, isPinchToZoomEnabled,
                )
            },
        )
        // The device stand-in's lens sees a plain scene: the preview shows its colour.
        if (cameraState.onStandIn) Box(Modifier.fillMaxSize().background(Color(StandInCamera.scene)))
        content()
    }
}
