/*
 * Converts InputSpec, a six-element structure in which every value is nullable: aspect_ratio,
 * gen_type and prompt as String?, and aspect_ratio_height, aspect_ratio_width and style as Int?.
 * None is flagged optional, yet each is decoded through the nullable element call. An explicit
 * null in the input is therefore accepted and still marks the element as read. deserialize loops
 * over the decoder's indices until the end marker, and serialize defers to InputSpec's own write
 * routine inside an opened structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.art.serializers

import co.garrebex.base.data.api.model.art.InputSpec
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
object InputSpecSerializer : GeneratedSerializer<InputSpec> {
    /**
     * isOptional is false for all six, so none is declared to have a default, even though all are
     * nullable.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.InputSpec", this, 6).apply {
        addElement("aspect_ratio", false)
        addElement("aspect_ratio_height", false)
        addElement("aspect_ratio_width", false)
        addElement("gen_type", false)
        addElement("prompt", false)
        addElement("style", false)
    }

    /**
     * Every entry is wrapped with .nullable, matching the nullable element reads in deserialize.
     * Index 5 (style) is Int, not String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Int.serializer().nullable)

    override fun deserialize(decoder: Decoder): InputSpec {
        val descriptor: SerialDescriptor = descriptor
        val decbase_input: CompositeDecoder = decoder.beginStructure(descriptor)
        val dec_input: CompositeDecoder = decbase_input
        var decaspect_ratio: String? = null
        var decaspect_ratio_height: Int? = null
        var decaspect_ratio_width: Int? = null
        var decgen_type: String? = null
        var decprompt: String? = null
        var decstyle: Int? = null
        // Bit n is set once element n has been read
        var decbitMask0 = 0
        var decindex: Int
        decodeLoop@ while (true) {
            decindex = dec_input.decodeElementIndex(descriptor)
            when (decindex) {
                0 -> {
                    // The value read so far is passed as the previous value for this element.
                    decaspect_ratio = dec_input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), decaspect_ratio)
                    decbitMask0 = decbitMask0 or 0x1
                }
                1 -> {
                    // Height and width are read independently; nothing here checks them against
                    // aspect_ratio or each other.
                    decaspect_ratio_height = dec_input.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), decaspect_ratio_height)
                    decbitMask0 = decbitMask0 or 0x2
                }
                2 -> {
                    decaspect_ratio_width = dec_input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), decaspect_ratio_width)
                    decbitMask0 = decbitMask0 or 0x4
                }
                3 -> {
                    decgen_type = dec_input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), decgen_type)
                    decbitMask0 = decbitMask0 or 0x8
                }
                4 -> {
                    decprompt = dec_input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), decprompt)
                    decbitMask0 = decbitMask0 or 0x10
                }
                5 -> {
                    // The bit is set whether the decoded style is a number or null.
                    decstyle = dec_input.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), decstyle)
                    decbitMask0 = decbitMask0 or 0x20
                }
                -1 -> {
                    break@decodeLoop
                }
                else -> throw UnknownFieldException(decindex)
            }
        }
        dec_input.endStructure(descriptor)
        // Example: input with "prompt": null and "style": 3 sets 0x10 and 0x20, giving mask 0x30
        // (48), decprompt null and decstyle 3. Every other value stays null with its bit clear.
        return InputSpec(decbitMask0, decaspect_ratio, decaspect_ratio_height, decaspect_ratio_width, decgen_type, decprompt, decstyle, null)
    }

    override fun serialize(encoder: Encoder, value: InputSpec) {
        val descriptor: SerialDescriptor = descriptor
        val enc_output = encoder.beginStructure(descriptor)
        InputSpec.`write$Self`(value, enc_output, descriptor)
        enc_output.endStructure(descriptor)
    }
}
