/*
 * Hides the bottom sheet, suspending until hiding finishes, and only then calls onDone.
 */
package co.garrebex.base.ui.features.camera

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun CameraCaptureEffect(
    sheetState: ModalBottomSheetState,
    onDone: () -> Unit,
) {
    sheetState.hide()
    onDone()
}
