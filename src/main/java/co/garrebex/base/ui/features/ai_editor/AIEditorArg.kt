package co.garrebex.base.ui.features.ai_editor

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty argument is valid.
 */
@Serializable
data class AIEditorArg(
    val imageUri: String? = null,
    val aiEditorTool: AIEditorToolType? = null,
)
