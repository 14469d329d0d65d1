package co.garrebex.base.ui.features.result.face_swap

import co.garrebex.base.data.ArtPromptDTO
import app.ui.imagetoimage.Image2ImageUtils

/**
 * Wraps a new prompt as an Image2ImageUtils event value.
 */
data class UpdatePrompt(val promptDTO: ArtPromptDTO) : Image2ImageUtils()
