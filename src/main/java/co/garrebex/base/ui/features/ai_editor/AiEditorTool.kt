package co.garrebex.base.ui.features.ai_editor

/** The eraser panel's tool ([EraserTool]) under the name the editor's handlers compare it by. */
typealias AiEditorTool = EraserTool
