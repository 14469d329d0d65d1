package co.garrebex.base.ui.features.result.feedback

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import O0.call

/**
 * [FeedbackSheet] as the face-swap result's decompiled body calls it: the screen opens and closes
 * the feedback with its own (material) sheet state, which the form's sheet follows.
 */
object FeedbackSheet {
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun Show(sheetState: ModalBottomSheetState, prompt: String, onSubmit: Function1<*, *>, composer: Composer, changed: Int) {
        composer.call {
            val formSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            LaunchedEffect(sheetState.isVisible) {
                if (sheetState.isVisible) formSheet.show() else formSheet.hide()
            }
            // The form's sheet closed by a swipe closes the screen's as well.
            LaunchedEffect(formSheet.isVisible) {
                if (!formSheet.isVisible && sheetState.isVisible) sheetState.hide()
            }
            FeedbackSheet(formSheet, prompt) { text -> (onSubmit as (Any?) -> Any?).invoke(text) }
        }
    }
}
