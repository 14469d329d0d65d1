package app.galberio

import co.garrebex.base.data.galberio.GalbeRioStyle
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

/*
 * Generated serializer for GalbeRioStyle
 */
@OptIn(InternalSerializationApi::class)
object GalbeRioStyleSerializer : GeneratedSerializer<GalbeRioStyle> {
    /**
     * Element order here must match childSerializers and the when branches in deserialize; each
     * element's index is also its bit position in the mask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "co.garrebex.base.data.galberio.GalbeRioStyle",
        generatedSerializer = this,
        elementsCount = 7
    ).apply {
        // Every element is marked optional, so any of them may be absent from the input and then
        // keeps its default below.
        addElement("id", true)
        addElement("name", true)
        addElement("image_url", true)
        addElement("thumbnail_url", true)
        addElement("is_premium", true)
        addElement("is_user_upload", true)
        addElement("created_at", true)

    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Long.serializer()
    )

    override fun deserialize(decoder: Decoder): GalbeRioStyle {
        // These starting values stay only when an element is missing; the nullable strings stay
        // null if absent.
        var id: kotlin.Long = 0L
        var name: kotlin.String? = null
        var imageUrl: kotlin.String? = null
        var thumbnailUrl: kotlin.String? = null
        var isPremium: kotlin.Boolean = false
        var isUserUpload: kotlin.Boolean = false
        var createdAt: kotlin.Long = 0L

        // bit mask of the elements read so far
        var seenMask = 0
        var index = -1
        val descriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var isDone = false
        while (!isDone) {
            // Returns -1 once the structure has no more elements; any other index outside 0..6
            // raises UnknownFieldException.
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    isDone = true
                }

                0 -> {
                    id = composite.decodeLongElement(descriptor, 0)
                    // Bit i is set when element i is read, e.g. reading id, name and created_at
                    // gives 1 + 2 + 64 = 67.
                    seenMask = seenMask or 1
                }

                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }

                2 -> {
                    imageUrl = composite.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }

                3 -> {
                    thumbnailUrl = composite.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }

                4 -> {
                    isPremium = composite.decodeBooleanElement(descriptor, 4)
                    seenMask = seenMask or 16
                }

                5 -> {
                    isUserUpload = composite.decodeBooleanElement(descriptor, 5)
                    seenMask = seenMask or 32
                }

                6 -> {
                    createdAt = composite.decodeLongElement(descriptor, 6)
                    seenMask = seenMask or 64
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask is passed so the constructor can tell present fields from absent ones.
        return GalbeRioStyle(
            seen = seenMask,
            id = id,
            name = name,
            imageUrl = imageUrl,
            thumbnailUrl = thumbnailUrl,
            isPremium = isPremium,
            isUserUpload = isUserUpload,
            createdAt = createdAt,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: GalbeRioStyle) {
        val descriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Writing the fields is delegated to the class's own writer, between beginStructure and
        // endStructure.
        GalbeRioStyle.`write$Self$app_prodRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
