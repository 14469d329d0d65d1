package co.garrebex.base.ui.features.img_to_img

import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle

/**
 * As a data class, copy and equals cover all six fields, the premium-style map included.
 */
data class ImagePromptState(
    val listArtStyle: List<ArtStyle>,
    val prompt: ArtPromptDTO,
    val wasEdit: Boolean,
    val isShowedAdLimit: Boolean,
    val textSelection: Int?,
    val canUsePremiumStyleFree: Map<String, Boolean>,
)
