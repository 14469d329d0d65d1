// Stands in for camposer's remember functions (io.github.ujizin:camposer, not served by the registry).
package com.ujizin.camposer.state

import androidx.camera.core.ImageProxy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

/** The camera of this composition. */
@Composable
fun rememberCameraState(): CameraState {
    val context = LocalContext.current
    return remember { CameraState(context) }
}

/** The selected camera, kept across recreation. */
@Composable
fun rememberCamSelector(selector: CamSelector = CamSelector.Back): MutableState<CamSelector> =
    rememberSaveable { mutableStateOf(selector) }

/** The flash mode, kept across recreation. */
@Composable
fun CameraState.rememberFlashMode(initialFlashMode: FlashMode = FlashMode.Off): MutableState<FlashMode> =
    rememberSaveable { mutableStateOf(initialFlashMode) }

/** Whether the torch is on, kept across recreation. */
@Composable
fun CameraState.rememberTorch(initialTorch: Boolean = false): MutableState<Boolean> =
    rememberSaveable { mutableStateOf(initialTorch) }

/** An analyzer that hands each preview frame to [analyze]. */
@Composable
fun CameraState.rememberImageAnalyzer(analyze: (ImageProxy) -> Unit): ImageAnalyzer =
    remember(analyze) { ImageAnalyzer(analyze) }
