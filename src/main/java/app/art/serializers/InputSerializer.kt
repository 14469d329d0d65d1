/*
 * Converts Input, a five-element structure. The strings "style", "prompt" and "aspect_ratio" are
 * declared required, while the int "display_freq" and the string "gen_type" are optional.
 * deserialize fills local variables as the decoder reports element indices, records each read in a
 * bit mask and constructs Input once the end marker is reached and the structure is closed.
 * serialize delegates the fields to Input's own write routine between beginStructure and
 * endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.art.serializers

import co.garrebex.base.data.api.model.art.Input
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object InputSerializer : GeneratedSerializer<Input> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.Input", this, 5).apply {
        addElement("style", false)
        addElement("prompt", false)
        // Only display_freq and gen_type are flagged optional and may be left out of the input.
        addElement("display_freq", true)
        addElement("aspect_ratio", false)
        addElement("gen_type", true)
    }

    /**
     * Index 2 is the one Int; the rest are String, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), Int.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): Input {
        val descriptor: SerialDescriptor = descriptor
        val decbase_input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var decbitMask0 = 0
        var decstyle: String? = null
        var decprompt: String? = null
        // display_freq starts at 0, so an absent key passes 0 to the constructor with bit 0x4
        // clear.
        var decdisplay_freq = 0
        var decaspect_ratio: String? = null
        var decgen_type: String? = null
        var decindex: Int
        decodeLoop@ while (true) {
            // The index, not the key's position in the input, picks the branch.
            decindex = decbase_input.decodeElementIndex(descriptor)
            when (decindex) {
                0 -> {
                    decstyle = decbase_input.decodeStringElement(descriptor, 0)
                    decbitMask0 = decbitMask0 or 0x1
                }
                1 -> {
                    decprompt = decbase_input.decodeStringElement(descriptor, 1)
                    decbitMask0 = decbitMask0 or 0x2
                }
                2 -> {
                    decdisplay_freq = decbase_input.decodeIntElement(descriptor, 2)
                    decbitMask0 = decbitMask0 or 0x4
                }
                3 -> {
                    decaspect_ratio = decbase_input.decodeStringElement(descriptor, 3)
                    decbitMask0 = decbitMask0 or 0x8
                }
                4 -> {
                    decgen_type = decbase_input.decodeStringElement(descriptor, 4)
                    decbitMask0 = decbitMask0 or 0x10
                }
                -1 -> {
                    break@decodeLoop
                }
                else -> throw UnknownFieldException(decindex)
            }
        }
        decbase_input.endStructure(descriptor)
        // Input with only the three required keys gives mask 0x1 | 0x2 | 0x8 = 0xB (11); all five
        // keys give 0x1F (31).
        return Input(decbitMask0, decstyle, decprompt, decdisplay_freq, decaspect_ratio, decgen_type, null)
    }

    override fun serialize(encoder: Encoder, value: Input) {
        val descriptor: SerialDescriptor = descriptor
        val enc_output = encoder.beginStructure(descriptor)
        Input.`write$Self`(value, enc_output, descriptor)
        enc_output.endStructure(descriptor)
    }
}
