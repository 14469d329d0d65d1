package co.garrebex.base.ui.features.txt_to_img

import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle

/**
 * Snapshot read on each pass by TxtToImgContent. textSelection may be null.
 */
data class PromptState(
    val styles: List<ArtStyle>,
    val prompt: ArtPromptDTO,
    val wasEdit: Boolean,
    val isShowedAdLimit: Boolean,
    val textSelection: Int?,
    // Style id -> whether a free use of that premium style is left; a style missing here is free.
    val canUsePremiumStyleFree: Map<*, *> = emptyMap<Int, Boolean>(),
) {
    /** The styles the picker lists, under the name the text-to-image screen reads. */
    val listArtStyle: List<ArtStyle> get() = styles
}
