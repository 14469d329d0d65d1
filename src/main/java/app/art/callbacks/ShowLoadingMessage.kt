/*
 * Shows the home loading message, waits, then hides the bottom sheet. The message is set here but
 * is never cleared.
 */
package app.art.callbacks

import androidx.compose.material.ModalBottomSheetState
import android.content.Context
import androidx.compose.runtime.MutableState
import app.R
import kotlinx.coroutines.delay

suspend fun showLoadingMessage(
    loadingMessage: MutableState<String?>,
    context: Context,
    sheetState: ModalBottomSheetState
) {
    loadingMessage.value = context.getString(R.string.home_loading_message)
    // The message stays set for 2.5 seconds before sheetState.c() runs.
    delay(2500)
    sheetState.hide()
}
