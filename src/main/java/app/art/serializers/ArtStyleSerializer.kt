/*
 * Reads and writes ArtStyle, a ten-element structure mixing an int id, two boolean flags, four
 * strings (name, type, sd_model_checkpoint, photo_url) and three doubles for the denoising
 * strengths. Every element is flagged optional, so any subset of keys decodes. Primitive fields
 * start at 0, false and 0.0, string fields start at null, and only what the input contains is
 * overwritten. The mask passed to the constructor records which of the ten elements were actually
 * read, one bit per index, while writing is handed to ArtStyle's own write routine inside an
 * opened structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.art.serializers

import co.garrebex.base.data.api.model.art.ArtStyle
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
object ArtStyleSerializer : GeneratedSerializer<ArtStyle> {
    /**
     * Ten elements means the mask uses bits 0x1 through 0x200, well within one Int. The index
     * order here fixes which bit belongs to which key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.ArtStyle", this, 10).apply {
        addElement("id", true)
        addElement("is_new", true)
        addElement("is_premium", true)
        addElement("name", true)
        addElement("type", true)
        addElement("denoising_strength_strong", true)
        addElement("denoising_strength_normal", true)
        addElement("denoising_strength_weak", true)
        addElement("sd_model_checkpoint", true)
        addElement("photo_url", true)
    }

    /**
     * One serializer per element in descriptor order: Int, two Boolean, two String, three Double,
     * two String. Reordering the descriptor without reordering this array breaks the index
     * pairing.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Boolean.serializer(), Boolean.serializer(), String.serializer(), String.serializer(), Double.serializer(), Double.serializer(), Double.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ArtStyle {
        val descriptor: SerialDescriptor = descriptor
        val decbase_input: CompositeDecoder = decoder.beginStructure(descriptor)
        val dec_input: CompositeDecoder = decbase_input
        // These starting values stand for absent keys; the mask, not these values, records whether
        // a key was read.
        var decid = 0
        var decis_new = false
        var decis_premium = false
        var decname: String? = null
        var dectype: String? = null
        var decdenoising_strength_strong = 0.0
        var decdenoising_strength_normal = 0.0
        var decdenoising_strength_weak = 0.0
        var decsd_model_checkpoint: String? = null
        var decphoto_url: String? = null
        // Bit n is set once element n has been read
        var decbitMask0 = 0
        var decindex: Int
        decodeLoop@ while (true) {
            decindex = dec_input.decodeElementIndex(descriptor)
            when (decindex) {
                0 -> {
                    // A decoded 0 looks the same as the starting value 0, which is why the bit is
                    // set separately.
                    decid = dec_input.decodeIntElement(descriptor, 0)
                    decbitMask0 = decbitMask0 or 0x1
                }
                1 -> {
                    // The same holds for false: only bit 0x2 tells a read false from an absent
                    // flag.
                    decis_new = dec_input.decodeBooleanElement(descriptor, 1)
                    decbitMask0 = decbitMask0 or 0x2
                }
                2 -> {
                    decis_premium = dec_input.decodeBooleanElement(descriptor, 2)
                    decbitMask0 = decbitMask0 or 0x4
                }
                3 -> {
                    decname = dec_input.decodeStringElement(descriptor, 3)
                    decbitMask0 = decbitMask0 or 0x8
                }
                4 -> {
                    dectype = dec_input.decodeStringElement(descriptor, 4)
                    decbitMask0 = decbitMask0 or 0x10
                }
                5 -> {
                    // The three strengths are decoded as doubles with no range check here;
                    // whatever value the format yields is kept.
                    decdenoising_strength_strong = dec_input.decodeDoubleElement(descriptor, 5)
                    decbitMask0 = decbitMask0 or 0x20
                }
                6 -> {
                    decdenoising_strength_normal = dec_input.decodeDoubleElement(descriptor, 6)
                    decbitMask0 = decbitMask0 or 0x40
                }
                7 -> {
                    decdenoising_strength_weak = dec_input.decodeDoubleElement(descriptor, 7)
                    decbitMask0 = decbitMask0 or 0x80
                }
                8 -> {
                    decsd_model_checkpoint = dec_input.decodeStringElement(descriptor, 8)
                    decbitMask0 = decbitMask0 or 0x100
                }
                9 -> {
                    decphoto_url = dec_input.decodeStringElement(descriptor, 9)
                    decbitMask0 = decbitMask0 or 0x200
                }
                -1 -> {
                    break@decodeLoop
                }
                else -> throw UnknownFieldException(decindex)
            }
        }
        dec_input.endStructure(descriptor)
        // Example: input holding only "name" and "photo_url" sets 0x8 and 0x200, so the mask is
        // 0x208 (520), and every other argument keeps its starting value.
        return ArtStyle(decbitMask0, decid, decis_new, decis_premium, decname, dectype, decdenoising_strength_strong, decdenoising_strength_normal, decdenoising_strength_weak, decsd_model_checkpoint, decphoto_url, null)
    }

    override fun serialize(encoder: Encoder, value: ArtStyle) {
        val descriptor: SerialDescriptor = descriptor
        val enc_output = encoder.beginStructure(descriptor)
        ArtStyle.`write$Self`(value, enc_output, descriptor)
        enc_output.endStructure(descriptor)
    }
}
