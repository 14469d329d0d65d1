package app.feedback.ui

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** The rating dialogs under the name the generating screen's content calls them by. */
object RatingDialogs {
    /**
     * [ShowConfirmDialog] with the composer by hand, while [showDialog] holds true. The caller
     * leaves the icon, title and button texts (null) at that dialog's defaults. [onDismiss] runs
     * for the dismiss button and [onConfirm] for the confirm button.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ConfirmationDialog(
        showDialog: MutableState<*>,
        content: Nothing?,
        title: Nothing?,
        message: String,
        dismissButton: Nothing?,
        confirmButton: Nothing?,
        onDismiss: () -> Any?,
        onConfirm: () -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        composer.call(changed) {
            ShowConfirmDialog(
                showDialog as MutableState<Boolean>,
                message = message,
                onContent = { onDismiss() },
                onDismiss = { onConfirm() },
            )
        }
    }
}
