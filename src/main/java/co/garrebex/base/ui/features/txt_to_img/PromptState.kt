package co.garrebex.base.ui.features.txt_to_img

import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle

/**
 * Snapshot read on each pass by TxtToImgContent. textSelection may be null.
 */
data class PromptState(
    val listArtStyle: List<ArtStyle>,
    val prompt: ArtPromptDTO,
    val wasEdit: Boolean,
    val isShowedAdLimit: Boolean,
    val textSelection: Int?,
    val canUsePremiumStyleFree: Map<*, *>
)
