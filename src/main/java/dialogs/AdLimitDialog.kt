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
 * The free generations are used up and no ad is loaded: [onBuyPremium] ([onConfirm] by its other
 * name) opens the paywall, [onContinueGenerate] ([onWatchAd]) goes on the ad way. Callers name the
 * two actions either way.
 */
@Composable
fun AdLimitDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit = {},
    onWatchAd: () -> Unit = {},
    onBuyPremium: () -> Unit = onConfirm,
    onContinueGenerate: () -> Unit = onWatchAd,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        backgroundColor = AppColors.surface,
        title = { Text(stringResource(R.string.ad_limit_title), style = appTypography().title) },
        text = { Text(stringResource(R.string.ad_limit_message), style = appTypography().body) },
        confirmButton = {
            TextButton(onClick = onContinueGenerate) { Text(stringResource(R.string.ad_limit_watch_ad), color = AppColors.primary) }
        },
        dismissButton = {
            TextButton(onClick = onBuyPremium) { Text(stringResource(R.string.ad_limit_upgrade), color = AppColors.accent) }
        },
    )
}
