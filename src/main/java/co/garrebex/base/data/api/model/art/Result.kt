@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import app.art.serializers.ResultSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * finalResult is nullable, so a response without it still decodes.
 */
@Serializable(with = ResultSerializer::class)
@Keep
data class Result(
    val finalResult: String?,
) {
    /**
     * Used by ResultSerializer: the "final" key is required (bit 0 of seen0), though its value may
     * be null.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        finalResult: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            if (0x1 != (seen0 and 0x1)) throwMissingFieldException(seen0, 0x1, ResultSerializer.descriptor)
            finalResult
        }
    )

    companion object {
        /**
         * Writes the elements of [self] into an already begun structure; a null value is written as
         * an explicit null.
         */
        fun `write$Self`(self: Result, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.finalResult)
        }
    }
}
