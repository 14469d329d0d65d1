package app.galberio

import co.garrebex.base.data.galberio.UserFace
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UserFaceSerializer : GeneratedSerializer<UserFace> {
    /**
     * Element order must match childSerializers and the when indices; each index is also its bit
     * in the mask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "co.garrebex.base.data.galberio.UserFace",
        generatedSerializer = this,
        elementsCount = 3
    ).apply {
        // All three elements are optional, so missing ones keep the defaults set in deserialize.
        addElement("id", true)
        addElement("image_file", true)
        addElement("created_at", true)

    }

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
            // A -1 ends the loop; any other index outside 0..2 throws UnknownFieldException.
            index = composite.decodeElementIndex(descriptor)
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
                    // Example: reading only id and created_at leaves the mask at 1 + 4 = 5.
                    seenMask = seenMask or 2
                }

                2 -> {
                    createdAt = composite.decodeLongElement(descriptor, 2)
                    seenMask = seenMask or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask is passed so the constructor can tell present fields from absent ones.
        return UserFace(
            seen = seenMask,
            id = id,
            imageFile = imageFile,
            createdAt = createdAt,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: UserFace) {
        val descriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Writing the fields is delegated to the class's own writer, between beginStructure and
        // endStructure.
        UserFace.`write$Self$app_prodRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
