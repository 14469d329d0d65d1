/*
 * Models a spec with an aspect ratio (a name plus height and width), a type string, a prompt and a
 * style, where every value is nullable and style is an Int. Decoding through the secondary
 * constructor requires all six keys to be present, then passes the values on unchanged, with no
 * defaults and no null checks. Encoding through write$Self writes every element, nulls included,
 * using the built-in String and Int serializers. So a key that is present with a null value
 * round-trips, while an absent key fails decoding.
 */
@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import app.art.serializers.InputSpecSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = InputSpecSerializer::class)
@Keep
data class InputSpec(
    val aspectRatio: String?,
    val aspectRatioHeight: Int?,
    val aspectRatioWidth: Int?,
    val genType: String?,
    val prompt: String?,
    val style: Int?,
) {
    /**
     * Used by InputSpecSerializer: all six keys are required (0x3F) even though each value may be
     * null.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        aspectRatio: String?,
        aspectRatioHeight: Int?,
        aspectRatioWidth: Int?,
        genType: String?,
        prompt: String?,
        style: Int?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            // Worked case: if style is absent, seen0 is 0x1F; 0x1F and 0x3F gives 0x1F, not 0x3F,
            // so decoding throws even though style could hold null.
            if (0x3F != (seen0 and 0x3F)) throwMissingFieldException(seen0, 0x3F, InputSpecSerializer.descriptor)
            // There is no !! here, so a null argument reaches the property as null.
            aspectRatio
        },
        aspectRatioHeight,
        aspectRatioWidth,
        genType,
        prompt,
        style
    )

    companion object {
        /**
         * Writes the elements of [self] into an already begun structure, in descriptor order; a
         * null value is written as an explicit null.
         */
        fun `write$Self`(self: InputSpec, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Element indices 0 to 5 follow the property order and the seen0 bits, so reordering
            // properties means changing both.
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.aspectRatio)
            output.encodeNullableSerializableElement(serialDesc, 1, Int.serializer(), self.aspectRatioHeight)
            output.encodeNullableSerializableElement(serialDesc, 2, Int.serializer(), self.aspectRatioWidth)
            output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.genType)
            output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.prompt)
            // style is encoded with Int.serializer, matching its Int type here.
            output.encodeNullableSerializableElement(serialDesc, 5, Int.serializer(), self.style)
        }
    }
}
