package app.premium.screen

import co.garrebex.base.data.art_template.PromptTemplate
import kotlinx.serialization.Serializable

/**
 * Navigation argument of the gallery: the style, prompt and template the picked photo goes on
 * with to the crop screen. All optional.
 */
@Serializable
data class GalleryArg(
    val style: String? = null,
    val prompt: String? = null,
    val promptTemplate: PromptTemplate? = null,
)
