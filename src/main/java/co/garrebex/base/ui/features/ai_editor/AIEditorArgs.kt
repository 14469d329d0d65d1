package co.garrebex.base.ui.features.ai_editor

/** [AIEditorArg] under the name the editor screen takes it by. */
typealias AIEditorArgs = AIEditorArg
