package editor

/** The AI editor's tools under the name the result screens' edit step reads them by. */
typealias AIEditorToolType = co.garrebex.base.ui.features.ai_editor.AIEditorToolType
