package co.garrebex.base.ui.features.home.saved

import co.garrebex.base.data.ArtPromptDTO
import event.UpdateResult

/**
 * Action to save a bookmark with a URL-based result.
 * The result may be a remote URL or a local file path.
 */
class SaveArtBookmark(
    val promptDTO: ArtPromptDTO,
    val resultUrl: String
) : UpdateResult() {
    /**
     * The text form holds both the result URL and the prompt DTO's own text form.
     */
    override fun toString(): String = "SaveArtBookmark resultUrl: $resultUrl, promptDTO: $promptDTO"
}
