package co.garrebex.base.ui.features.txt_to_img

import co.garrebex.base.data.ArtPromptDTO

/**
 * Base type for prompt edits sent to the prompt view model.
 */
abstract class PromptEvent

/**
 * Replaces the whole prompt. selection may be null.
 */
data class UpdatePrompt(val newPrompt: ArtPromptDTO, val selection: Int?) : PromptEvent()
