package co.garrebex.base.ui.features.camera

import android.net.Uri
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import O0.call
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

/** [CameraSheet] as the face-swap result's decompiled body calls it (the composer passed by hand). */
object CameraSheet {
    /** The camera sheet; [onImageCaptured] gets a photo the content check allows. */
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun Show(
        sheetState: ModalBottomSheetState,
        onClose: (() -> Unit)?,
        onRejectionDismiss: (() -> Unit)?,
        modifier: Any?,
        onImageCaptured: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call {
            CameraSheet(
                sheetState,
                onImageCaptured = { uri -> (onImageCaptured as (Uri?) -> Any?).invoke(uri) },
                onClose = onClose ?: {},
                onRejectionDismiss = onRejectionDismiss ?: {},
            )
        }
    }
}
