package helpers

import co.garrebex.base.data.art_template.PromptTemplate

/** The picture shown for a template without an image: its thumbnail, else its template image. */
fun fallbackImage(template: PromptTemplate): String = template.thumbnail.ifEmpty { template.templateImage }
