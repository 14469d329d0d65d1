/*
 * Editor action carrying one image Uri, printed as SelectImage.
 */
package co.garrebex.base.ui.features.ai_editor

import android.net.Uri

data class SelectImageAction(
    val imageUri: Uri,
) : AIEditorAction() {
    override fun toString(): String = "SelectImage(imageUri=$imageUri)"
}
