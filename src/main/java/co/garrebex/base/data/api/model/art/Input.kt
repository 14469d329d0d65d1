/*
 * Carries style, prompt, aspect ratio, display frequency and a type string, and is serialized
 * through InputSerializer. Two of its five elements have defaults, displayFreq 10 and genType
 * "NORMAL". The decoding constructor falls back to them when their seen0 bits are clear.
 * write$Self leaves them out unless they differ from the default or the format asks for defaults.
 * Each default value appears in three places, so changing one means changing all three.
 */
@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import app.art.serializers.InputSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = InputSerializer::class)
@Keep
data class Input(
    val style: String,
    val prompt: String,
    val displayFreq: Int = 10,
    val aspectRatio: String,
    val genType: String = "NORMAL",
) {
    /**
     * Used by InputSerializer: bits 0, 1 and 3 of seen0 are required (0xB); a clear bit 2 or 4
     * leaves displayFreq or genType at its default.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        style: String?,
        prompt: String?,
        displayFreq: Int,
        aspectRatio: String?,
        genType: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            // Worked case: seen0 0x0B (style, prompt, aspectRatio) passes; seen0 0x13 gives 0x13
            // and 0xB = 0x3, so a missing aspectRatio throws.
            if (0xB != (seen0 and 0xB)) throwMissingFieldException(seen0, 0xB, InputSerializer.descriptor)
            style!!
        },
        prompt!!,
        if ((seen0 and 0x4) == 0) 10 else displayFreq,
        aspectRatio!!,
        if ((seen0 and 0x10) == 0) "NORMAL" else genType!!
    )

    companion object {
        /**
         * Writes the elements of [self] into an already begun structure, in descriptor order.
         */
        fun `write$Self`(self: Input, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.style)
            output.encodeStringElement(serialDesc, 1, self.prompt)
            // With default encoding off, a displayFreq of 10 is skipped and 15 is written; on
            // decoding, the missing element 2 leaves bit 0x4 clear, so 10 is restored.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.displayFreq != 10) {
                output.encodeIntElement(serialDesc, 2, self.displayFreq)
            }
            // aspectRatio keeps index 3 even when element 2 is skipped, because indices are fixed
            // by the descriptor.
            output.encodeStringElement(serialDesc, 3, self.aspectRatio)
            // != on String compares content, so any genType other than "NORMAL" is written.
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.genType != "NORMAL") {
                output.encodeStringElement(serialDesc, 4, self.genType)
            }
        }
    }
}
