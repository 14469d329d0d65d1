/*
 * Converts Result to and from a structure with one element, "final", which holds a nullable
 * string. Encoding opens a structure and hands the writing to Result's write$Self. Decoding reads
 * element indices until the decoder reports the end, then builds Result from the string and a
 * bitmask of the elements seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.art.serializers

import co.garrebex.base.data.api.model.art.Result
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ResultSerializer : GeneratedSerializer<Result> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "co.garrebex.base.data.api.model.art.Result", this, 1
    ).apply {
        // false marks "final" as required in the descriptor, and its index 0 must match the first
        // entry of childSerializers().
        addElement("final", false)
    }

    override fun serialize(encoder: Encoder, value: Result) {
        val composite = encoder.beginStructure(descriptor)
        Result.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * The nullable wrapper lets "final" carry an explicit JSON null as well as a string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): Result {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var value0: String? = null
        var seenBits = 0
        var loop = true
        while (loop) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    value0 = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), value0)
                    // The mask records whether the key was present, not its value. A body with
                    // "final": null gives 1, and a body without the key gives 0, though value0 is
                    // null in both cases.
                    seenBits = seenBits or (1 shl 0)
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        return Result(seenBits, value0, null)
    }
}
