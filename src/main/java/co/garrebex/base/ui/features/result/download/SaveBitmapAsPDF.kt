/*
 * Asks to save a bitmap as PDF at a uri; onDone receives the error message, empty on success.
 */
package co.garrebex.base.ui.features.result.download

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import qc.Action

data class SaveBitmapAsPDF(
    val context: Context,
    val bitmap: Bitmap,
    val uri: Uri,
    override val onDone: (String) -> Unit
) : Action {
}
