/*
 * Converts ImageToImageNavArg to and from any kotlinx.serialization format as a six-element
 * structure. The descriptor fixes the element names, their order and which ones are optional.
 * serialize writes elements by index, while deserialize reads them in whatever order the decoder
 * yields and records each one in a bitmask that is checked before the object is built. The ratio
 * serializer is shared with the data class through its companion's lazy array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.garrebex.base.ui.features.img_to_img

import co.garrebex.base.data.Ratio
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ImageToImageNavArgSerializer : GeneratedSerializer<ImageToImageNavArg> {
    /**
     * Element indices 0 to 5 follow the constructor order, and both methods below use these same
     * indices; the true flag marks style and prompt as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("co.garrebex.base.ui.features.img_to_img.ImageToImageNavArg", this, 6).apply {
            addElement("ratio", false)
            addElement("image", false)
            addElement("style", true)
            addElement("prompt", true)
            addElement("inputImageWidth", false)
            addElement("inputImageHeight", false)
        }


    /**
     * Element serializers in descriptor order; the nullable String serializers let style and
     * prompt hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ImageToImageNavArg.lazyChildSerializers[0]!!.value,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            Int.serializer(),
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ImageToImageNavArg {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        val lazySerializers = ImageToImageNavArg.lazyChildSerializers
        // Bit i of seen is set when element i has been read.
        var seen = 0
        // Zero is only a starting value; the mask check below makes sure a real width and height
        // were read.
        var inputImageWidth = 0
        var inputImageHeight = 0
        var ratio: Ratio? = null
        var image: String? = null
        var style: String? = null
        var prompt: String? = null
        var reading = true
        while (reading) {
            // Returns the next element index, or DECODE_DONE once the structure is exhausted; an
            // index outside 0 to 5 throws UnknownFieldException.
            val index = composite.decodeElementIndex(serialDesc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The ratio read so far is passed as the previous value, so a repeated element
                    // is decoded against it.
                    ratio = composite.decodeSerializableElement(
                        serialDesc, 0, lazySerializers[0]!!.value as KSerializer<Ratio>, ratio
                    )
                    seen = seen or 1
                }
                1 -> {
                    image = composite.decodeStringElement(serialDesc, 1)
                    seen = seen or 2
                }
                2 -> {
                    style = composite.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), style)
                    seen = seen or 4
                }
                3 -> {
                    prompt = composite.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), prompt)
                    seen = seen or 8
                }
                4 -> {
                    inputImageWidth = composite.decodeIntElement(serialDesc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    inputImageHeight = composite.decodeIntElement(serialDesc, 5)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDesc)
        // ratio, image, inputImageWidth and inputImageHeight are required
        if (0x33 != (seen and 0x33)) {
            // Example: ratio, image and width read but not height gives seen 0x13; 0x13 and 0x33
            // is 0x13, not 0x33, so this throws for the missing field.
            throwMissingFieldException(seen, 0x33, serialDesc)
        }
        // The non-null assertions hold because the mask check ensures ratio and image were set.
        return ImageToImageNavArg(ratio!!, image!!, style, prompt, inputImageWidth, inputImageHeight)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ImageToImageNavArg) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        val ratioSerializer = ImageToImageNavArg.lazyChildSerializers[0]!!.value as KSerializer<Ratio>
        composite.encodeSerializableElement(serialDesc, 0, ratioSerializer, value.ratio)
        composite.encodeStringElement(serialDesc, 1, value.image)
        // A null style is left out unless the format asks for defaults; decoding then keeps the
        // null default.
        if (composite.shouldEncodeElementDefault(serialDesc, 2) || value.style != null) {
            composite.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.style)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 3) || value.prompt != null) {
            composite.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.prompt)
        }
        composite.encodeIntElement(serialDesc, 4, value.inputImageWidth)
        composite.encodeIntElement(serialDesc, 5, value.inputImageHeight)
        composite.endStructure(serialDesc)
    }
}
