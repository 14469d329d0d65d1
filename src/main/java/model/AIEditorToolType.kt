package model

/** The AI editor's tools, [co.garrebex.base.ui.features.ai_editor.AIEditorToolType], under the name these files import. */
typealias AIEditorToolType = co.garrebex.base.ui.features.ai_editor.AIEditorToolType
