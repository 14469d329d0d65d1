/*
 * Starts the result screen with a prompt; ignored once mappings exist or loading runs.
 */
package co.garrebex.base.ui.features.result.face_swap

import co.garrebex.base.data.ArtPromptDTO
import app.ui.imagetoimage.Action

data class InitData(val promptDTO: ArtPromptDTO) : Action
