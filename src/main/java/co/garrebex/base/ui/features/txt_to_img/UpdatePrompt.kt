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

/** The prompt edits' base under the name PromptGenerateViewModel casts its actions to. */
typealias ArtSubmitGenerate = PromptEvent

/** The new prompt, under the name PromptGenerateViewModel reads. */
val UpdatePrompt.prompt: ArtPromptDTO get() = newPrompt

/** The caller's text selection, under the name PromptGenerateViewModel reads. */
val UpdatePrompt.textSelection: Int? get() = selection
