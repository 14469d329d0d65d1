package app.art.ui

import androidx.compose.runtime.Composable

/**
 * The generate screen's download and save bar: the built export rows ([exportActions]), whose
 * rows take the download action and the PDF save (compiled actions that return a value).
 */
@Composable
fun DownloadActionsBar(isPremium: Boolean, onDownload: () -> Any?, onSave: () -> Any?) {
    exportActions(isPremium, { onDownload() }, { onSave() })
}
