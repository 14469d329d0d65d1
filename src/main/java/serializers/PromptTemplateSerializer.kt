package serializers

import co.garrebex.base.data.art_template.PromptTemplate
import kotlinx.serialization.KSerializer

/** The generated serializer of [PromptTemplate], under the name the hand-written serializers use. */
val PromptTemplateSerializer: KSerializer<PromptTemplate> = PromptTemplate.serializer()
