package app.ui.helpers

import co.garrebex.base.data.art_template.PromptTemplate
import helpers.fallbackImage

/** The template's picture when it has no image of its own: what its preview shows ([fallbackImage]). */
fun PromptTemplate.getImageUrl(): String = fallbackImage(this)
