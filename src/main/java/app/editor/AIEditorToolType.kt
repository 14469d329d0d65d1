package app.editor

/** The editor's tools ([co.garrebex.base.ui.features.ai_editor.AIEditorToolType]) under the name some handlers import. */
typealias AIEditorToolType = co.garrebex.base.ui.features.ai_editor.AIEditorToolType
