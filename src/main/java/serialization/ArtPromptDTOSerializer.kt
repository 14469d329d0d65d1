package serialization

import co.garrebex.base.data.ArtPromptDTO
import kotlinx.serialization.KSerializer

/** The serializer of [ArtPromptDTO], under the name the hand-written serializers use. */
val ArtPromptDTOSerializer: KSerializer<ArtPromptDTO> get() = ArtPromptDTO.serializer()
