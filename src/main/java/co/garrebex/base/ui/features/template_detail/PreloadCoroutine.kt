/*
 * Only pages 2 and 3 show the sheet, each after logging its own screen name. Pages 0, 1 and 4 hide
 * it without logging, and any other index, such as -1 or 5, logs HOME and then hides it.
 */
package co.garrebex.base.ui.features.template_detail

import androidx.compose.material.ModalBottomSheetState
import analytics.AnalyticsManager

/**
 * Runs the sheet-state call chosen by [page]; some choices log a screen first.
 */
suspend fun PreloadCoroutine(page: Int, sheetState: ModalBottomSheetState) {
    when (page) {
        0 -> sheetState.hide()

        1 -> sheetState.hide()

        2 -> {
            AnalyticsManager.trackScreen("ALL_ART_STYLES", "ALL_ART_STYLES")
            sheetState.show()
        }

        3 -> {
            AnalyticsManager.trackScreen("PROMPT_BUILDER", "PROMPT_BUILDER")
            sheetState.show()
        }

        4 -> sheetState.hide()

        else -> {
            AnalyticsManager.trackScreen("HOME", "HOME")
            sheetState.hide()
        }
    }
}
