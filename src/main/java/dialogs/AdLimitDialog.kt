package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.garrebex.base.R
import theme.AppColors
import theme.appTypography

/**
 * The "tired of ads?" dialog shown before a free generation: watch an ad and go on ([onWatchAd]),
 * or upgrade ([onConfirm]); [onDismiss] closes it.
 */
@Composable
fun AdLimitDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onWatchAd: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        backgroundColor = AppColors.surface,
        title = { Text(stringResource(R.string.ad_limit_title), style = appTypography().title) },
        text = { Text(stringResource(R.string.ad_limit_message), style = appTypography().body) },
        confirmButton = {
            TextButton(onClick = onWatchAd) { Text(stringResource(R.string.ad_limit_watch_ad), color = AppColors.primary) }
        },
        dismissButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.ad_limit_upgrade), color = AppColors.accent) }
        },
    )
}
