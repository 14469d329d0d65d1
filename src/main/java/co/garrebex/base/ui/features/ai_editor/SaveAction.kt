/*
 * Editor action for saving uri alongside oldImageUri; on failure onDone receives false.
 */
package co.garrebex.base.ui.features.ai_editor

import app.ui.screens.ScreenActions

data class SaveAction(
    val oldImageUri: String,
    val uri: String,
    val onDone: ScreenActions,
) : AIEditorAction() {
    override fun toString(): String = "Save(oldImageUri=$oldImageUri, uri=$uri, onDone=$onDone)"
}
