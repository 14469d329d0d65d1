package verification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import co.garrebex.base.R
import co.garrebex.base.ui.global.ContentVerificationRunnable
import co.garrebex.base.ui.global.ContentVerificationViewModel
import dialogs.LoadingDialog
import dialogs.MessageDialog

/**
 * What the content check shows: a progress dialog while the picture is checked, and a message
 * when it was rejected. Closing the message clears the rejection ([ContentVerificationRunnable])
 * and calls [onRejectionDismiss].
 */
@Composable
fun ContentVerificationDialog(viewModel: ContentVerificationViewModel, onRejectionDismiss: () -> Unit) {
    val state by viewModel.state.collectAsState()
    if (state.isVerifying) {
        LoadingDialog()
    }
    val rejection = state.rejection ?: return
    val message = when (rejection) {
        ContentRejection.NSFW_IMAGE -> stringResource(R.string.verification_nsfw_image)
        ContentRejection.BANNED_TEXT -> stringResource(R.string.verification_banned_text)
        ContentRejection.NOT_VERIFIED -> stringResource(R.string.verification_not_verified)
    }
    MessageDialog(
        title = stringResource(R.string.verification_title),
        message = message,
        onDismiss = {
            ContentVerificationRunnable(viewModel, 0).invoke()
            onRejectionDismiss()
        },
    )
}
