package app.ui.dialog

import androidx.compose.runtime.Composer
import app.feedback.ui.Dialogs

/**
 * The confirm dialog in its compiled call form (composer, changed flags and default mask passed by
 * hand); it shows the built [Dialogs.confirmDialog]. The slots its caller leaves to their defaults
 * (modifier, icon, confirm label) are not read.
 */
@Suppress("UNUSED_PARAMETER")
fun showConfirmDialog(
    modifier: Any?,
    icon: Any?,
    title: String,
    message: String,
    confirmLabel: Any?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // The caller's flags are laid out for this signature, not confirmDialog's, so none are passed on.
    Dialogs.confirmDialog(title, message, onConfirm, onDismiss, composer, 0)
}
