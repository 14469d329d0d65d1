package app.feedback.ui

import O0.call
import O0.content
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import co.garrebex.base.R
import androidx.compose.ui.graphics.Color
import theme.AppColors

/**
 * The two-button dialogs whose bodies are [ConfirmDialogContent] and [SingleButtonDialogContent],
 * called with the composer passed by hand; the labels are their buttons' texts (the outlined
 * button confirms, the filled one dismisses).
 */
@Suppress("UNUSED_PARAMETER")
object Dialogs {
    @JvmField
    val confirmDialogOutlinedLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.confirm_dialog_confirm), color = AppColors.primary)
    }

    @JvmField
    val confirmDialogFilledLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.confirm_dialog_dismiss), color = Color.White)
    }

    @JvmField
    val messageDialogOutlinedLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok), color = AppColors.primary)
    }

    @JvmField
    val messageDialogFilledLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.confirm_dialog_dismiss), color = Color.White)
    }

    /** Asks to confirm [message] under [title]; a tap outside dismisses. */
    @JvmStatic
    fun confirmDialog(title: String, message: String, onConfirm: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        composer.call {
            Dialog(onDismissRequest = { onDismiss() }) {
                val body = remember(title, message, onConfirm, onDismiss) { ConfirmDialogContent(title, message, onConfirm, onDismiss) }
                currentComposer.content(body)
            }
        }
    }

    /** Shows [title] with a confirm and a dismiss button; a tap outside dismisses. */
    @JvmStatic
    fun messageDialog(title: String, onConfirm: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        composer.call {
            Dialog(onDismissRequest = { onDismiss() }) {
                val body = remember(title, onConfirm, onDismiss) { SingleButtonDialogContent(title, onConfirm, onDismiss) }
                currentComposer.content(body)
            }
        }
    }
}
