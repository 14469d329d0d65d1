/*
 * Shows a failure message under a fixed resource title, with one OK button, colored like the app's
 * other alert dialogs.
 */
package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.garrebex.base.R
import theme.AppColors
import theme.Primary

/** Tells the user that something failed ([message]); OK, back or an outside tap run [onDismiss]. */
@Composable
fun ErrorDialog(
    message: String,
    onDismiss: () -> Unit,
) {
    // Only a confirm button is given, and it shares onDismiss with back and outside taps, so each
    // way out ends in onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_ok), color = Primary) }
        },
        title = { Text(stringResource(R.string.dialog_error_title)) },
        text = { Text(message) },
        containerColor = AppColors.surface,
        titleContentColor = AppColors.textPrimary,
        textContentColor = AppColors.textPrimary,
    )
}
