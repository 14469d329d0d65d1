package co.garrebex.base.ui.features.img_to_img

import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle

/**
 * As a data class, copy and equals cover all nine fields, the premium-style map included.
 */
data class ImagePromptState(
    val artStyles: List<ArtStyle> = emptyList(),
    val prompt: ArtPromptDTO,
    val wasEdit: Boolean = false,
    val isShowedAdLimit: Boolean = false,
    val textSelection: Int? = null,
    // Style id -> whether a free use of that premium style is left; a style missing here is free.
    val canUsePremiumStyleFree: Map<*, *> = emptyMap<Int, Boolean>(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
)
