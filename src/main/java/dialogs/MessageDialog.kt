package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import co.garrebex.base.R
import theme.AppColors
import theme.appTypography

/**
 * A message with one OK button. Without a [title] or [message] it shows the general error text.
 * OK calls [onConfirm] when given, otherwise [onDismiss].
 */
@Composable
fun MessageDialog(
    title: String? = null,
    message: String? = null,
    properties: DialogProperties = DialogProperties(),
    onDismiss: () -> Unit = {},
    onConfirm: (() -> Unit)? = null,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        properties = properties,
        backgroundColor = AppColors.surface,
        title = { Text(title ?: stringResource(R.string.dialog_error_title), style = appTypography().title) },
        text = { Text(message ?: stringResource(R.string.dialog_error_message), style = appTypography().body) },
        confirmButton = {
            TextButton(onClick = onConfirm ?: onDismiss) {
                Text(stringResource(R.string.label_ok), color = AppColors.primary)
            }
        },
    )
}
