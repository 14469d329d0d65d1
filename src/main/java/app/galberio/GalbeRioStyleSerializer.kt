/*
 * Hand-written kotlinx.serialization serializer for GalbeRioStyle, with seven optional elements
 * under snake_case names. Decoding reads elements in whatever order the format yields them, keeps
 * each in a local and sets its bit in seenMask, then builds the result, filling absent strings and
 * created_at from a default-constructed GalbeRioStyle. Encoding compares each property with a
 * default instance and writes it only when it differs or the encoder asks for defaults. The
 * descriptor, childSerializers and both methods share one index per field, so they must change
 * together.
 */
package app.galberio

import co.garrebex.base.data.galberio.GalbeRioStyle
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

/*
 * Generated serializer for GalbeRioStyle
 */
@OptIn(InternalSerializationApi::class)
object GalbeRioStyleSerializer : GeneratedSerializer<GalbeRioStyle> {
    /**
     * Element positions 0 to 6 are the indices decoded and encoded below; the names are the keys a
     * JSON format reads and writes, such as image_url for imageUrl.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("co.garrebex.base.data.galberio.GalbeRioStyle") {
        element<Long>("id", isOptional = true)
        element<String>("name", isOptional = true)
        element<String>("image_url", isOptional = true)
        element<String>("thumbnail_url", isOptional = true)
        element<Boolean>("is_premium", isOptional = true)
        element<Boolean>("is_user_upload", isOptional = true)
        element<Long>("created_at", isOptional = true)

    }

    /**
     * One serializer per descriptor element, in the same positions and with the same types.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Long.serializer()
    )

    /**
     * id, isPremium and isUserUpload are returned as read or else as these starting values; the
     * three strings and createdAt fall back to the class defaults when their element is absent.
     */
    override fun deserialize(decoder: Decoder): GalbeRioStyle {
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
        // Every element read goes through this composite decoder, which endStructure closes once
        // the loop sees -1.
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var isDone = false
        while (!isDone) {
            // Returns -1 once the structure has no more elements; any other index outside 0..6
            // raises SerializationException.
            index = composite.decodeElementIndex(descriptor)
            // Each index decodes with the primitive matching its descriptor type and sets bit 1
            // shl index, so reading name and created_at leaves seenMask at 2 or 64 = 66.
            when (index) {
                -1 -> {
                    isDone = true
                }

                0 -> {
                    id = composite.decodeLongElement(descriptor, 0)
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

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // The plugin's seen-mask constructor is hidden from source: absent elements take the
        // class's defaults, as that constructor gives them.
        val defaults = GalbeRioStyle()
        // For input holding only name "A", the result has name "A", id 0 and both flags false, and
        // takes imageUrl, thumbnailUrl and createdAt from defaults, since bit 64 is clear.
        return GalbeRioStyle(
            id = id,
            name = name ?: defaults.name,
            imageUrl = imageUrl ?: defaults.imageUrl,
            thumbnailUrl = thumbnailUrl ?: defaults.thumbnailUrl,
            isPremium = isPremium,
            isUserUpload = isUserUpload,
            createdAt = if (seenMask and 64 != 0) createdAt else defaults.createdAt
        )
    }

    override fun serialize(encoder: Encoder, value: GalbeRioStyle) {
        val descriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // The plugin's write$Self is hidden from source; the same writes through the public
        // encoder: an element at its default is written only when the format asks for defaults.
        val defaults = GalbeRioStyle()
        // True when the property differs from the default instance or the format wants defaults
        // written, so a style equal to GalbeRioStyle() writes no elements under a format that
        // skips defaults.
        fun write(index: Int, changed: Boolean) = changed || composite.shouldEncodeElementDefault(descriptor, index)
        if (write(0, value.id != defaults.id)) composite.encodeLongElement(descriptor, 0, value.id)
        if (write(1, value.name != defaults.name)) composite.encodeStringElement(descriptor, 1, value.name)
        if (write(2, value.imageUrl != defaults.imageUrl)) composite.encodeStringElement(descriptor, 2, value.imageUrl)
        if (write(3, value.thumbnailUrl != defaults.thumbnailUrl)) composite.encodeStringElement(descriptor, 3, value.thumbnailUrl)
        if (write(4, value.isPremium != defaults.isPremium)) composite.encodeBooleanElement(descriptor, 4, value.isPremium)
        if (write(5, value.isUserUpload != defaults.isUserUpload)) composite.encodeBooleanElement(descriptor, 5, value.isUserUpload)
        if (write(6, value.createdAt != defaults.createdAt)) composite.encodeLongElement(descriptor, 6, value.createdAt)
        composite.endStructure(descriptor)
    }
}
