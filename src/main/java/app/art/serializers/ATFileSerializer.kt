/*
 * Reads and writes ATFile as a structure with a single optional string element, "url". deserialize
 * opens the structure and loops over the element indices the decoder reports. It records a read of
 * "url" in the mask and stops at the end marker. serialize wraps ATFile's own write routine in
 * beginStructure and endStructure. The descriptor, childSerializers and the when branches must
 * agree that "url" sits at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.art.serializers

import co.garrebex.base.data.api.model.art.ATFile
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
object ATFileSerializer : GeneratedSerializer<ATFile> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.ATFile", this, 1).apply {
        addElement("url", true)
    }

    /**
     * The single entry is a plain, non-nullable String serializer, matching decodeStringElement
     * below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): ATFile {
        val descriptor: SerialDescriptor = descriptor
        val decbase_input: CompositeDecoder = decoder.beginStructure(descriptor)
        val dec_input: CompositeDecoder = decbase_input
        var decurl: String? = null
        // Bit n is set once element n has been read
        var decbitMask0 = 0
        var decindex: Int
        decodeLoop@ while (true) {
            // The loop accepts keys in any order and stops only when the decoder returns -1.
            decindex = dec_input.decodeElementIndex(descriptor)
            when (decindex) {
                0 -> {
                    // If "url" is absent this branch never runs, so decurl stays null and no bit
                    // is set.
                    decurl = dec_input.decodeStringElement(descriptor, 0)
                    decbitMask0 = decbitMask0 or 0x1
                }
                -1 -> {
                    break@decodeLoop
                }
                else -> throw UnknownFieldException(decindex)
            }
        }
        dec_input.endStructure(descriptor)
        // For input containing "url" the mask is 0x1; for an empty structure it is 0.
        return ATFile(decbitMask0, decurl, null)
    }

    override fun serialize(encoder: Encoder, value: ATFile) {
        val descriptor: SerialDescriptor = descriptor
        val enc_output = encoder.beginStructure(descriptor)
        // The write routine receives the composite encoder already opened, so beginStructure must
        // come first and endStructure last.
        ATFile.`write$Self`(value, enc_output, descriptor)
        enc_output.endStructure(descriptor)
    }
}
