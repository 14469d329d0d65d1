/*
 * Two suspend helpers driven by a boolean flag. The first acts only when the flag is set: it
 * clears visibleState, then calls animateTo(1.0f). The second records one of two screen names and
 * shows the matching sheet.
 */
package app.art.ui

import androidx.compose.material.ModalBottomSheetState
import analytics.AnalyticsManager

suspend fun animateState(flag: Boolean, visibleState: O0.a0_2<Boolean>, progressAnimatable: m0.b_2<Float, *>) {
    if (flag) {
        visibleState.value = false
        progressAnimatable.animateTo(1.0f)
    }
}

suspend fun trackAndLoad(flag: Boolean, resultVm: ModalBottomSheetState, generateVm: ModalBottomSheetState) {
    if (flag) {
        AnalyticsManager.trackScreen(
            "ALL_ART_STYLES_ON_RESULT",
            "ALL_ART_STYLES_ON_RESULT"
        )
        resultVm.show()
    } else {
        AnalyticsManager.trackScreen(
            "SAVE_IMAGE_RESOLUTION",
            "SAVE_IMAGE_RESOLUTION"
        )
        generateVm.show()
    }
}
