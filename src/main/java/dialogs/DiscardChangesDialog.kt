/*
 * Shows a two-button confirmation in the app's surface and text colors, with every string taken
 * from resources. The dialog never hides itself: the caller stops composing it after either
 * callback.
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

/**
 * Asks before leaving an editor with unsaved changes: Discard runs [onConfirm]; Cancel, back or an
 * outside tap run [onDismiss].
 */
@Composable
fun DiscardChangesDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Back presses and outside taps go to onDismissRequest, the same callback as Cancel, so only
    // the Discard button reaches onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.dialog_discard), color = Primary) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel), color = AppColors.textPrimary) }
        },
        title = { Text(stringResource(R.string.dialog_discard_changes_title)) },
        text = { Text(stringResource(R.string.dialog_discard_changes_message)) },
        containerColor = AppColors.surface,
        titleContentColor = AppColors.textPrimary,
        textContentColor = AppColors.textPrimary,
    )
}
