package co.garrebex.base.ui.features.result.face_swap

import co.garrebex.base.data.ArtPromptDTO
import app.ui.imagetoimage.Action

/**
 * Wraps a new prompt as an event of the result view model.
 */
data class UpdatePrompt(val promptDTO: ArtPromptDTO) : Action
