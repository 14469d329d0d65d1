/*
 * Hand-written kotlinx.serialization serializer for UserFace, with three optional elements: id,
 * image_file and created_at. Decoding gathers elements into locals in any order and marks each in
 * seenMask, then fills a missing image_file or created_at from a default-constructed UserFace,
 * while id stays 0 when absent. Encoding writes an element only when it differs from UserFace() or
 * the encoder asks for defaults. Indices 0 to 2 mean the same field in the descriptor,
 * childSerializers and both methods.
 */
package app.galberio

import co.garrebex.base.data.galberio.UserFace
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object UserFaceSerializer : GeneratedSerializer<UserFace> {
    /**
     * Element order here fixes the indices 0, 1 and 2 that deserialize and serialize use.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("co.garrebex.base.data.galberio.UserFace") {
        element<Long>("id", isOptional = true)
        element<String>("image_file", isOptional = true)
        element<Long>("created_at", isOptional = true)

    }

    /**
     * Same positions and types as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer(),
        Long.serializer()
    )

    override fun deserialize(decoder: Decoder): UserFace {
        var id: kotlin.Long = 0L
        var imageFile: kotlin.String? = null
        var createdAt: kotlin.Long = 0L

        // bit mask of the elements read so far
        var seenMask = 0
        var index = -1
        val descriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var isDone = false
        while (!isDone) {
            // A -1 ends the loop; any other index outside 0..2 throws SerializationException.
            index = composite.decodeElementIndex(descriptor)
            // Element i sets bit 1 shl i, so reading id and created_at gives seenMask 1 or 4 = 5.
            when (index) {
                -1 -> {
                    isDone = true
                }

                0 -> {
                    id = composite.decodeLongElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    imageFile = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }

                2 -> {
                    createdAt = composite.decodeLongElement(descriptor, 2)
                    seenMask = seenMask or 4
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Closes the structure opened by beginStructure once decodeElementIndex has returned -1.
        composite.endStructure(descriptor)
        // The plugin's seen-mask constructor is hidden from source: absent elements take the
        // class's defaults, as that constructor gives them.
        val defaults = UserFace()
        // For input with only image_file, the result keeps that string, has id 0 and takes
        // createdAt from defaults because bit 4 is clear.
        return UserFace(
            id = id,
            imageFile = imageFile ?: defaults.imageFile,
            createdAt = if (seenMask and 4 != 0) createdAt else defaults.createdAt
        )
    }

    override fun serialize(encoder: Encoder, value: UserFace) {
        val descriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // The plugin's write$Self is hidden from source; the same writes through the public
        // encoder: an element at its default is written only when the format asks for defaults.
        val defaults = UserFace()
        // Writes when the value differs from the default instance, or when
        // shouldEncodeElementDefault says the format encodes defaults for that index.
        fun write(index: Int, changed: Boolean) = changed || composite.shouldEncodeElementDefault(descriptor, index)
        if (write(0, value.id != defaults.id)) composite.encodeLongElement(descriptor, 0, value.id)
        if (write(1, value.imageFile != defaults.imageFile)) composite.encodeStringElement(descriptor, 1, value.imageFile)
        if (write(2, value.createdAt != defaults.createdAt)) composite.encodeLongElement(descriptor, 2, value.createdAt)
        composite.endStructure(descriptor)
    }
}
