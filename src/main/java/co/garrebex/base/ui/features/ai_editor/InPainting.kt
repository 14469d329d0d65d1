/*
 * Editor action that carries an optional in-painting prompt.
 */
package co.garrebex.base.ui.features.ai_editor

data class InPainting(val prompt: String?) : EditorAction()
