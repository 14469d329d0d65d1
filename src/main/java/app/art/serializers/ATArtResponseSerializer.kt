/*
 * Converts ATArtResponse to and from a kotlinx.serialization format as a structure with one
 * element, "files", which holds a list of ATFile. The descriptor fixes the element's name and
 * index, and childSerializers supplies the list serializer at that same index. deserialize walks
 * the element indices the decoder reports until it signals the end. serialize leaves the field
 * writing to ATArtResponse's own write routine and only opens and closes the structure around it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.art.serializers

import co.garrebex.base.data.api.model.art.ATArtResponse
import co.garrebex.base.data.api.model.art.ATFile
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ATArtResponseSerializer : GeneratedSerializer<ATArtResponse> {
    /**
     * "files" is flagged optional (true), so input without it still decodes: decfiles stays null
     * and the mask stays 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.ATArtResponse", this, 1).apply {
        addElement("files", true)
    }

    /**
     * Index 0 here must match the index of "files" in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ATArtResponse.`$childSerializers`[0].value)

    override fun deserialize(decoder: Decoder): ATArtResponse {
        val descriptor: SerialDescriptor = descriptor
        val decbase_input: CompositeDecoder = decoder.beginStructure(descriptor)
        val dec_input: CompositeDecoder = decbase_input
        // decallready is the same array childSerializers reads from, so decoding and the reported
        // child serializer use one entry per index.
        val decallready = ATArtResponse.`$childSerializers`
        var decfiles: List<ATFile>? = null
        // Bit n is set once element n has been read
        var decbitMask0 = 0
        var decindex: Int
        decodeLoop@ while (true) {
            decindex = dec_input.decodeElementIndex(descriptor)
            when (decindex) {
                0 -> {
                    // The list read so far is passed as the previous value, so a repeated "files"
                    // key hands the earlier list to the decoder.
                    decfiles = dec_input.decodeSerializableElement(descriptor, 0, decallready[0].value, decfiles) as List<ATFile>?
                    decbitMask0 = decbitMask0 or 0x1
                }
                -1 -> {
                    // -1 is the decoder's end marker; any other unmatched index, such as one for
                    // an unknown key, reaches the throw below.
                    break@decodeLoop
                }
                else -> throw UnknownFieldException(decindex)
            }
        }
        // endStructure runs only after the loop, so the decoder sees the whole structure consumed
        // before the caller reads on.
        dec_input.endStructure(descriptor)
        // With "files" read the mask is 0x1; without it the mask is 0.
        return ATArtResponse(decbitMask0, decfiles, null)
    }

    override fun serialize(encoder: Encoder, value: ATArtResponse) {
        val descriptor: SerialDescriptor = descriptor
        val enc_output = encoder.beginStructure(descriptor)
        ATArtResponse.`write$Self`(value, enc_output, descriptor)
        enc_output.endStructure(descriptor)
    }
}
