package co.garrebex.base.ui.features.template_detail

import androidx.compose.material.ModalBottomSheetState
import analytics.AnalyticsManager

/**
 * Runs the sheet-state call chosen by [page]; some choices log a screen first.
 */
suspend fun PreloadCoroutine(page: Int, listState: ModalBottomSheetState) {
    // Pages 2 and 3 log a screen and call e(). Pages 0, 1 and 4 call c() without logging. Any
    // other page logs HOME before calling c().
    when (page) {
        0 -> listState.hide()

        1 -> listState.hide()

        2 -> {
            AnalyticsManager.trackScreen("ALL_ART_STYLES", "ALL_ART_STYLES")
            listState.show()
        }

        3 -> {
            AnalyticsManager.trackScreen("PROMPT_BUILDER", "PROMPT_BUILDER")
            listState.show()
        }

        4 -> listState.hide()

        else -> {
            AnalyticsManager.trackScreen("HOME", "HOME")
            listState.hide()
        }
    }
}
