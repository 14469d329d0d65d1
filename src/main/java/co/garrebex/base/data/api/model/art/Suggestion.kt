/*
 * Models one suggestion string that a custom serializer reads and writes: decoding goes through
 * the seen0 constructor, which rejects a missing key and then unwraps the value, and encoding goes
 * through write$Self, which emits the single element at index 0.
 */
@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import app.art.serializers.SuggestionSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SuggestionSerializer::class)
@Keep
data class Suggestion(
    val suggestion: String,
) {
    /**
     * Used by SuggestionSerializer: the "suggestion" key is required (bit 0 of seen0).
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        suggestion: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            if (0x1 != (seen0 and 0x1)) throwMissingFieldException(seen0, 0x1, SuggestionSerializer.descriptor)
            // A key that is present with a null value passes the bit check but fails here with a
            // NullPointerException, not a missing-field error.
            suggestion!!
        }
    )

    companion object {
        /**
         * Writes the elements of [self] into an already begun structure.
         */
        fun `write$Self`(self: Suggestion, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.suggestion)
        }
    }
}
