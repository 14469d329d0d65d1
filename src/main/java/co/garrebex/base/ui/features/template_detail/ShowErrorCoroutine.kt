package co.garrebex.base.ui.features.template_detail

import co.garrebex.base.R
import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Shows the saved message (its one caller runs it once a template's image is saved) in the screen's
 * message popup.
 */
suspend fun ShowErrorCoroutine(
    errorMessage: MutableState<String>,
    context: Context,
    showErrorDialog: MutableState<Boolean>
) {
    // The message is set before the flag, so the dialog shows the new text when it opens.
    errorMessage.value = context.getString(R.string.saved_successfully)
    showErrorDialog.value = true
}
