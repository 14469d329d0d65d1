/*
 * Converts ArtResult as a three-element structure: a string "id", a nullable Result under "result"
 * and a string "state". None of the three is flagged optional. The two strings are read straight
 * from the composite decoder, while "result" is delegated to ResultSerializer through the nullable
 * element call, so an explicit null there is accepted. Each read sets its bit in the mask, and the
 * mask and values go to ArtResult's constructor once the decoder signals the end. Encoding is left
 * to ArtResult's own write routine between the start and end of the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.art.serializers

import co.garrebex.base.data.api.model.art.ArtResult
import co.garrebex.base.data.api.model.art.Result
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ArtResultSerializer : GeneratedSerializer<ArtResult> {
    /**
     * isOptional is false on all three, so none is declared to have a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.ArtResult", this, 3).apply {
        addElement("id", false)
        addElement("result", false)
        addElement("state", false)
    }

    /**
     * The order matches the descriptor: index 1 uses the nullable wrapper of ResultSerializer, and
     * the others use plain String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), ResultSerializer.nullable, String.serializer())

    override fun deserialize(decoder: Decoder): ArtResult {
        val descriptor: SerialDescriptor = descriptor
        val decbase_input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var decbitMask0 = 0
        var decid: String? = null
        var decresult: Result? = null
        var decstate: String? = null
        var decindex: Int
        decodeLoop@ while (true) {
            // The index, not the key's position in the input, picks the branch.
            decindex = decbase_input.decodeElementIndex(descriptor)
            when (decindex) {
                0 -> {
                    decid = decbase_input.decodeStringElement(descriptor, 0)
                    decbitMask0 = decbitMask0 or 0x1
                }
                1 -> {
                    // The value read so far is passed as the previous value. Even an explicit null
                    // sets bit 0x2, so "present but null" differs from "absent" in the mask.
                    decresult = decbase_input.decodeNullableSerializableElement(descriptor, 1, ResultSerializer, decresult)
                    decbitMask0 = decbitMask0 or 0x2
                }
                2 -> {
                    decstate = decbase_input.decodeStringElement(descriptor, 2)
                    decbitMask0 = decbitMask0 or 0x4
                }
                -1 -> {
                    break@decodeLoop
                }
                else -> throw UnknownFieldException(decindex)
            }
        }
        decbase_input.endStructure(descriptor)
        // With all three keys present the mask is 0x7; with only "id" and "state" it is 0x5.
        return ArtResult(decbitMask0, decid, decresult, decstate, null)
    }

    override fun serialize(encoder: Encoder, value: ArtResult) {
        val descriptor: SerialDescriptor = descriptor
        val enc_output = encoder.beginStructure(descriptor)
        ArtResult.`write$Self`(value, enc_output, descriptor)
        enc_output.endStructure(descriptor)
    }
}
