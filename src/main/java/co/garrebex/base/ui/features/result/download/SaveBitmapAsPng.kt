/*
 * Asks to save a bitmap as PNG, watermarked unless the user is premium or isUnlocked; onDone
 * receives the error message.
 */
package co.garrebex.base.ui.features.result.download

import android.graphics.Bitmap
import saving.ArtStyleValue
import qc.Action

data class SaveBitmapAsPng(
    val bitmap: Bitmap,
    val displayName: String,
    val isUserPremium: Boolean,
    val isUnlocked: Boolean = false,
    val saveType: ArtStyleValue,
    override val onDone: (String) -> Unit
) : Action
