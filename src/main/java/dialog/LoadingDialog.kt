package dialog

import androidx.compose.runtime.Composable

/** The progress dialog under the name the result screen imports; see [dialogs.LoadingDialog]. */
@Composable
fun LoadingDialog() = dialogs.LoadingDialog()
