// The decompiled Java restart lambdas call these as CameraComposables.*
@file:JvmName("CameraComposables")

package co.garrebex.base.ui.features.camera

import co.garrebex.base.R
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.camera.core.ImageProxy
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.base.ui.global.ContentVerificationViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.ujizin.camposer.CameraPreview
import com.ujizin.camposer.state.CamSelector
import app.ui.helpers.CameraState
import app.ui.helpers.CaptureMode
import app.ui.helpers.FlashMode
import com.ujizin.camposer.state.rememberCamSelector
import com.ujizin.camposer.state.rememberCameraState
import com.ujizin.camposer.state.rememberFlashMode
import com.ujizin.camposer.state.rememberImageAnalyzer
import com.ujizin.camposer.state.rememberTorch
import components.AppButton
import components.AppModalBottomSheet
import kotlinx.coroutines.launch
import options.CameraOption
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel
import theme.AppColors
import theme.appTypography
import verification.ContentVerificationDialog

/**
 * Shows a camera capture screen in Compose inside a modal bottom sheet and hands the captured
 * picture's Uri to the caller. ContentVerificationContent asks for the camera permission when the
 * sheet becomes visible, then shows CameraRoute, a rationale screen or a denied screen depending
 * on the permission status. CameraRoute observes CameraViewModel's uiState, shows errors as
 * toasts, and delivers lastPicture once it is set. CameraStateContent first checks which cameras
 * the device has, then holds flash, lens, zoom, torch and capture option as remembered state and
 * feeds it to CameraPreview. CameraContent places two child composables at the top-end and
 * bottom-center of a Box and passes them that state and the callbacks that change it.
 */
@Composable
fun CameraContent(
    modifier: Modifier,
    items: List<CameraOption>,
    isBusy: Boolean,
    zoom: Float,
    captureMode: CameraMode,
    isFrontCamera: Boolean,
    cameraOption: CameraOption,
    showOverlay: Boolean,
    isLoading: Boolean,
    onFlashModeChanged: (CameraMode) -> Unit,
    onZoomFinish: () -> Unit,
    onRecording: () -> Unit,
    onTakePicture: () -> Unit,
    onSwitchCamera: () -> Unit,
    onCameraOptionChanged: (CameraOption) -> Unit
) {
    Box(modifier = modifier) {
        // Top bar: flash and zoom controls
        com.facebook.appevents.c(
            Modifier
                .align(Alignment.TopEnd)
                .fillMaxWidth()
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
            zoom,
            isBusy,
            captureMode,
            isFrontCamera,
            cameraOption == CameraOption.Video,
            showOverlay,
            onFlashModeChanged,
            onZoomFinish
        )
        // Bottom bar: shutter, camera switch and option selection
        com.bumptech.glide.a(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 32.dp),
            cameraOption,
            items,
            isFrontCamera,
            isLoading,
            onTakePicture,
            onSwitchCamera,
            onRecording,
            onCameraOptionChanged
        )
    }
}

@Composable
fun CameraRoute(
    modifier: Modifier,
    viewModel: CameraViewModel = koinViewModel(),
    onClose: () -> Unit,
    onCaptured: (Uri) -> Unit
) {
    val context = LocalContext.current
    // Collecting the StateFlow as Compose state makes every uiState change recompose this route
    // and re-check the two effects below.
    val uiState by viewModel.uiState.collectAsState()
    val cameraState = rememberCameraState()
    // Keyed on the error value, so a toast appears once per distinct error; a null error shows
    // nothing, and the same error object is not shown again until the value changes.
    LaunchedEffect(uiState.error) {
        uiState.error?.let { error ->
            Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
        }
    }
    // Runs when lastPicture changes; a non-null Uri goes to onCaptured first, then
    // viewModel.reset() and onClose() run, so the caller always gets the Uri before the screen is
    // told to close.
    LaunchedEffect(uiState.lastPicture) {
        uiState.lastPicture?.let { uri ->
            onCaptured(uri)
            viewModel.reset()
            onClose()
        }
    }
    Box(modifier = modifier) {
        // Only Photo is offered and recording is a no-op here; passing lastPicture as uri keeps
        // the controls in the loading state while a finished picture is waiting to be delivered.
        CameraStateContent(
            cameraState = cameraState,
            items = listOf(CameraOption.Photo),
            uri = uiState.lastPicture,
            onAnalyzeImage = viewModel::analyzeImage,
            onTakePicture = { viewModel.takePicture(cameraState) },
            onRecording = {}
        )
    }
}

@Composable
fun CameraStateContent(
    cameraState: CameraState,
    items: List<CameraOption>,
    uri: Uri?,
    onTakePicture: () -> Unit,
    onRecording: () -> Unit,
    onAnalyzeImage: (ImageProxy) -> Unit
) {
    val context = LocalContext.current
    // All three flags start true, so the first frame is a black placeholder rather than a "not
    // available" message.
    var isCheckingCamera by remember { mutableStateOf(true) }
    var hasBackCamera by remember { mutableStateOf(true) }
    var hasFrontCamera by remember { mutableStateOf(true) }
    // Finds out which cameras the device has before the preview is shown
    LaunchedEffect(Unit) {
        val packageManager = context.packageManager
        // FEATURE_CAMERA reports a back-facing camera, and FEATURE_CAMERA_FRONT reports a
        // front-facing one.
        hasBackCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
        hasFrontCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
        // Clearing the flag last makes the next recomposition pass the guard below with both
        // feature results already stored.
        isCheckingCamera = false
    }
    // The early return means the camera state, selector and analyzer below are remembered only
    // after the feature check finishes.
    if (isCheckingCamera) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black))
        return
    }
    // The message appears only when both cameras are missing; if either one exists, the preview is
    // built.
    if (!hasBackCamera && !hasFrontCamera) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            Text("Camera not available", modifier = Modifier.padding(16.dp).align(Alignment.Center))
        }
        return
    }
    // Flash starts Off and is remembered through cameraState, and the lens starts on the back
    // camera.
    var flashMode by cameraState.rememberFlashMode(FlashMode.Off)
    var camSelector by rememberCamSelector(CamSelector.Back)
    // Zoom starts at cameraState.minZoom and, being saveable, survives configuration changes
    // together with the overlay flag and the chosen option.
    var zoomRatio by rememberSaveable { mutableStateOf(cameraState.minZoom) }
    var showZoomOverlay by rememberSaveable { mutableStateOf(false) }
    // rememberUpdatedState gives the latest isInitialized and isRecording values of cameraState on
    // each recomposition.
    val isInitialized by rememberUpdatedState(cameraState.isInitialized)
    var cameraOption by rememberSaveable { mutableStateOf(CameraOption.Photo) }
    val isRecording by rememberUpdatedState(cameraState.isRecording)
    var enableTorch by cameraState.rememberTorch(initialTorch = false)
    // Every analysis frame is passed to onAnalyzeImage, which CameraRoute wires to
    // viewModel.analyzeImage.
    val imageAnalyzer = cameraState.rememberImageAnalyzer(analyze = onAnalyzeImage)
    // The when is exhaustive over CameraOption, so Photo maps to CaptureMode.Image and Video maps
    // to CaptureMode.Video.
    val captureMode = when (cameraOption) {
        CameraOption.Photo -> CaptureMode.Image
        CameraOption.Video -> CaptureMode.Video
    }
    // Tap-to-focus and pinch-to-zoom are turned off, so zoom only changes through
    // onZoomRatioChanged, which also shows the zoom overlay; the lens-switch callbacks draw the
    // bitmap they receive full-screen, cropped to fill.
    CameraPreview(
        cameraState = cameraState,
        camSelector = camSelector,
        captureMode = captureMode,
        flashMode = flashMode,
        enableTorch = enableTorch,
        zoomRatio = zoomRatio,
        imageAnalyzer = imageAnalyzer,
        isFocusOnTapEnabled = false,
        isPinchToZoomEnabled = false,
        onSwitchToFront = { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        },
        onSwitchToBack = { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        },
        onZoomRatioChanged = { ratio ->
            showZoomOverlay = true
            zoomRatio = ratio
        }
    ) {
        // isLoading is true until the camera initializes or while a captured uri is pending, e.g.
        // initialized with a null uri gives false. Flash and CameraMode convert by enum name, so
        // valueOf throws if a name has no match. The torch is on only for Video with flash On;
        // Photo with On sets flash but leaves the torch off.
        CameraContent(
            modifier = Modifier.fillMaxSize(),
            items = items,
            isBusy = isRecording,
            zoom = zoomRatio,
            captureMode = CameraMode.valueOf(flashMode.name),
            isFrontCamera = camSelector == CamSelector.Front,
            cameraOption = cameraOption,
            showOverlay = showZoomOverlay,
            isLoading = !isInitialized || uri != null,
            onFlashModeChanged = { mode ->
                flashMode = FlashMode.valueOf(mode.name)
                enableTorch = cameraOption == CameraOption.Video && flashMode == FlashMode.On
            },
            onZoomFinish = { showZoomOverlay = false },
            onRecording = onRecording,
            onTakePicture = onTakePicture,
            onSwitchCamera = {
                camSelector = if (camSelector == CamSelector.Back) CamSelector.Front else CamSelector.Back
            },
            onCameraOptionChanged = { cameraOption = it }
        )
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun ContentVerificationContent(
    sheetState: ModalBottomSheetState,
    onClose: () -> Unit = {},
    onRejectionDismiss: () -> Unit = {},
    viewModel: ContentVerificationViewModel = koinViewModel(key = "camera_content_verification"),
    onCaptured: (Uri) -> Unit
) {
    // The scope belongs to this composition, so sheet-hiding coroutines launched from the
    // callbacks are cancelled when it leaves.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val cameraPermissionState = rememberPermissionState("android.permission.CAMERA")
    // Asks for the camera permission once the sheet becomes visible
    LaunchedEffect(sheetState.isVisible, cameraPermissionState.status) {
        if (sheetState.isVisible && !cameraPermissionState.status.isGranted) {
            cameraPermissionState.launchPermissionRequest()
        }
    }
    // skipPartiallyExpanded makes the sheet open straight to full height; the header's close
    // button calls onClose from invokeOnCompletion, so it runs after the hide coroutine ends.
    AppModalBottomSheet(
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        containerColor = AppColors.background,
        contentColor = AppColors.background,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        showDragHandle = false,
        skipPartiallyExpanded = true,
        header = {
            IconButton(onClick = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onClose() }
            }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        content = {
            val status = cameraPermissionState.status
            when {
                // After a capture, CameraRoute's onClose only hides the sheet and does not call
                // this function's onClose; the rejection is cleared before the Uri is forwarded.
                status.isGranted -> CameraRoute(
                    modifier = Modifier.fillMaxSize(),
                    onClose = { scope.launch { sheetState.hide() } },
                    onCaptured = { uri ->
                        viewModel.clearRejection()
                        onCaptured(uri)
                    }
                )
                // When a rationale should be shown, the button requests the permission again in
                // place. In every other non-granted case, it opens this app's system settings page
                // via a package: Uri.
                status.shouldShowRationale -> PermissionRationaleContent(
                    onSettings = { cameraPermissionState.launchPermissionRequest() }
                )
                else -> PermissionDeniedContent(
                    onSettings = {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                    }
                )
            }
        }
    )
    // The dialog sits outside the sheet, so it is composed whatever the permission state or sheet
    // visibility is.
    ContentVerificationDialog(viewModel, onRejectionDismiss)
}

@Composable
fun PermissionRationaleContent(onSettings: () -> Unit) {
    // Centers the rationale text and one fixed-width button on a full-screen column.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.camera_permission_rationale),
            modifier = Modifier.padding(16.dp),
            style = appTypography().titleMedium.copy(
                color = Color.White,
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
        )
        AppButton(
            modifier = Modifier.width(120.dp).padding(vertical = 16.dp),
            text = stringResource(R.string.camera_allow),
            onClick = onSettings
        )
    }
}

@Composable
fun PermissionDeniedContent(onSettings: () -> Unit) {
    // Same layout as the rationale screen, but with a headline and an explanation in place of the
    // single message.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Camera permission is denied.",
            modifier = Modifier.padding(16.dp),
            style = appTypography().titleMedium.copy(
                color = Color.White,
                fontSize = 24.sp,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = "To open camera, please allow camera permission in application settings.",
            modifier = Modifier.padding(16.dp),
            style = appTypography().titleMedium.copy(
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        )
        // onSettings is the callback that opens the app's settings page, since a request from
        // inside the app is not retried in this state.
        AppButton(
            modifier = Modifier.width(120.dp).padding(vertical = 16.dp),
            text = stringResource(R.string.camera_allow),
            onClick = onSettings
        )
    }
}
