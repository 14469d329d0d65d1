package app.art.callbacks

import androidx.compose.material.ModalBottomSheetState
import android.content.Context
import androidx.compose.runtime.MutableState
import app.R
import kotlinx.coroutines.delay

suspend fun showLoadingMessage(
    loadingMessage: MutableState<String?>,
    context: Context,
    repository: ModalBottomSheetState
) {
    loadingMessage.value = context.getString(R.string.home_loading_message)
    // The message stays set for 2.5 seconds before repository.c() runs.
    delay(2500)
    repository.hide()
}
