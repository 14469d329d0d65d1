/*
 * Editor action carrying one image Uri, printed as InitWithUri.
 */
package co.garrebex.base.ui.features.ai_editor

import android.net.Uri

data class InitWithUriAction(
    val imageUri: Uri,
) : AIEditorAction() {
    override fun toString(): String = "InitWithUri(imageUri=$imageUri)"
}
