package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import O0.call
import co.garrebex.base.R

/**
 * The face-swap result's dialogs as its decompiled body calls them (the composer passed by hand):
 * each draws one of this package's dialogs. The shrunk calls' null arguments are the defaults.
 */
@Suppress("UNUSED_PARAMETER")
object Dialogs {
    /** A short message over the screen (its caller clears it after a while); a tap outside it calls [onDismiss]. */
    @JvmStatic
    fun Toast(text: String, modifier: Modifier?, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        composer.call {
            Dialog(onDismissRequest = { onDismiss() }) {
                Text(
                    text,
                    color = Color.White,
                    modifier = Modifier.background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp)).padding(12.dp),
                )
            }
        }
    }

    /** Asks to confirm [message] (leaving the result while it is busy). */
    @JvmStatic
    fun ConfirmDialog(
        state: Any?,
        modifier: Modifier?,
        title: String?,
        message: String,
        confirmText: String?,
        dismissText: String?,
        onDismiss: Function0<*>,
        onConfirm: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composer.call { MessageDialog(title = title ?: "", message = message, onDismiss = { onDismiss() }, onConfirm = { onConfirm() }) }
    }

    /** A notice with [title] and [message]. */
    @JvmStatic
    fun InfoDialog(
        modifier: Modifier?,
        title: String,
        message: String,
        icon: Any?,
        buttonText: String?,
        onDismiss: Function0<*>,
        properties: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call { InfoDialog(title, message) { onDismiss() } }
    }

    /** No ad could be shown: leave ([onClose]), upgrade, or try the ad again. */
    @JvmStatic
    fun NoAdsDialog(
        modifier: Modifier?,
        title: String?,
        message: String?,
        onClose: Function0<*>,
        onUpgrade: Function0<*>,
        onWatchAd: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composer.call { AdLimitDialog(onDismiss = { onClose() }, onConfirm = { onUpgrade() }, onWatchAd = { onWatchAd() }) }
    }

    /** The free generations' ad offer: upgrade, or watch an ad and go on. */
    @JvmStatic
    fun AdLimitDialog(
        modifier: Modifier?,
        title: String?,
        message: String?,
        onDismiss: Function0<*>,
        onUpgrade: Function0<*>,
        onWatchAd: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composer.call { AdLimitDialog(onDismiss = { onDismiss() }, onConfirm = { onUpgrade() }, onWatchAd = { onWatchAd() }) }
    }

    /** Asks to confirm deleting the shown picture. */
    @JvmStatic
    fun DeleteDialog(modifier: Modifier?, title: String?, onDismiss: Function0<*>, onConfirm: Function0<*>, composer: Composer, changed: Int) {
        composer.call { MessageDialog(title = title ?: "", message = stringResource(R.string.result_delete_confirm), onDismiss = { onDismiss() }, onConfirm = { onConfirm() }) }
    }
}
