package co.garrebex.base.ui.features.camera

import android.net.Uri
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import co.garrebex.base.ui.global.ContentVerificationViewModel

/**
 * The camera in a bottom sheet ([ContentVerificationContent]). A captured picture is checked
 * first (NSFW check); [onImageCaptured] gets it only when the check allows it, otherwise the
 * rejection is shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CameraSheet(
    sheetState: ModalBottomSheetState,
    onImageCaptured: (Uri?) -> Unit,
    onClose: () -> Unit = {},
    onRejectionDismiss: () -> Unit = {},
) {
    // The same keyed view model as the sheet's content, so its dialog shows this check.
    val viewModel: ContentVerificationViewModel = hiltViewModel(key = "camera_content_verification")
    ContentVerificationContent(
        sheetState = sheetState,
        onClose = onClose,
        onRejectionDismiss = onRejectionDismiss,
        viewModel = viewModel,
        onCaptured = { uri -> viewModel.verifyContent(uri) { onImageCaptured(uri) } },
    )
}
