@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import app.art.serializers.ArtResultSerializer
import app.art.serializers.ResultSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * No field has a default, so every key is required. Only result may be null.
 */
@Serializable(with = ArtResultSerializer::class)
@Keep
data class ArtResult(
    val id: String,
    val result: Result?,
    val state: String
) {
    /**
     * Used by ArtResultSerializer: seen0 holds one bit per element read, and all three are
     * required (0x7), so a missing key throws before any value is used.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        id: String?,
        result: Result?,
        state: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            if (0x7 != (seen0 and 0x7)) throwMissingFieldException(seen0, 0x7, ArtResultSerializer.descriptor)
            id!!
        },
        result,
        state!!
    )

    companion object {
        /**
         * Writes the elements of [self] into an already begun structure, in descriptor order.
         */
        fun `write$Self`(self: ArtResult, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeNullableSerializableElement(serialDesc, 1, ResultSerializer, self.result)
            output.encodeStringElement(serialDesc, 2, self.state)
        }
    }
}
