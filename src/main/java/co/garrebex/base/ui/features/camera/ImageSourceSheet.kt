package co.garrebex.base.ui.features.camera

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media.saveToCacheFile
import co.garrebex.base.R
import theme.AppColors
import theme.appTypography

/**
 * A bottom sheet (shown through [sheetState]) that asks where a photo comes from: the camera (a
 * snapshot) or the device's photo library. The chosen photo goes to [onImageSelected]; Cancel runs
 * [onCancel], and a picker closed without a photo runs [onNothingPicked].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ImageSourceSheet(
    sheetState: ModalBottomSheetState,
    onCancel: () -> Unit,
    onNothingPicked: () -> Unit,
    onImageSelected: (Uri) -> Unit,
) {
    val context = LocalContext.current
    val libraryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) onImageSelected(uri) else onNothingPicked()
        }
    // The snapshot comes back as a bitmap; it is kept as a cache file so it can be passed on as a
    // Uri like a library photo.
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            if (bitmap != null) {
                val file = bitmap.saveToCacheFile(context, "camera_")
                onImageSelected(Uri.fromFile(file))
            } else {
                onNothingPicked()
            }
        }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = AppColors.surface,
        sheetContentColor = AppColors.textPrimary,
        sheetContent = {
            Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(vertical = 8.dp)) {
                SourceRow(stringResource(R.string.image_source_camera)) { cameraLauncher.launch(null) }
                SourceRow(stringResource(R.string.image_source_library)) { libraryLauncher.launch("image/*") }
                SourceRow(stringResource(R.string.dialog_cancel), onCancel)
            }
        },
    ) {}
}

// One choice of the sheet: a full-width tappable line of text.
@Composable
private fun SourceRow(
    text: String,
    onClick: () -> Unit,
) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 16.dp),
        style = appTypography().body,
    )
}
