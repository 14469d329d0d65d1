package helpers

import co.garrebex.base.data.art_template.PromptTemplate

/** The picture shown for a template without a thumbnail: its image, else its template image. */
fun fallbackThumbnail(template: PromptTemplate): String = template.image.ifEmpty { template.templateImage }
