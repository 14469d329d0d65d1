/*
 * Converts TaskResponse to and from a six-element structure of four strings, a nullable InputSpec
 * and a boolean. Deserialization reads element indices in whatever order the input gives, stores
 * each value in its own local and sets the matching bit of a mask. When the decoder signals the
 * end, it closes the structure and passes the six values and the mask to the TaskResponse
 * constructor. Serialization opens the structure and lets TaskResponse's write$Self fill it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.art.serializers

import co.garrebex.base.data.api.model.art.InputSpec
import co.garrebex.base.data.api.model.art.TaskResponse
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
internal object TaskResponseSerializer : GeneratedSerializer<TaskResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "co.garrebex.base.data.api.model.art.TaskResponse", this, 6
    ).apply {
        addElement("created_at", false)
        addElement("id", false)
        addElement("input_spec", false)
        addElement("premium", false)
        addElement("state", false)
        addElement("updated_at", false)
    }

    /**
     * Positions follow the addElement order: index 2 is input_spec, the only nullable entry, and
     * index 3 is premium.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        InputSpecSerializer.nullable,
        Boolean.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): TaskResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        var createdAt: String? = null
        var id: String? = null
        var inputSpec: InputSpec? = null
        // premium defaults to false, and the strings and inputSpec default to null, when their
        // keys never appear. The mask, not these values, shows which keys were read.
        var premium: Boolean = false
        var state: String? = null
        var updatedAt: String? = null

        var seenBits = 0
        var loop = true
        while (loop) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    createdAt = composite.decodeStringElement(descriptor, 0)
                    seenBits = seenBits or (1 shl 0)
                }
                1 -> {
                    id = composite.decodeStringElement(descriptor, 1)
                    seenBits = seenBits or (1 shl 1)
                }
                2 -> {
                    // The result is assigned over inputSpec, so if input_spec appears twice, the
                    // last decode is kept.
                    inputSpec = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        InputSpecSerializer,
                        inputSpec
                    )
                    seenBits = seenBits or (1 shl 2)
                }
                3 -> {
                    premium = composite.decodeBooleanElement(descriptor, 3)
                    seenBits = seenBits or (1 shl 3)
                }
                4 -> {
                    state = composite.decodeStringElement(descriptor, 4)
                    seenBits = seenBits or (1 shl 4)
                }
                5 -> {
                    updatedAt = composite.decodeStringElement(descriptor, 5)
                    // For example, a body with every key except input_spec sets bits 0, 1, 3, 4
                    // and 5, so seenBits is 1+2+8+16+32 = 59. A body with all six keys gives 63.
                    seenBits = seenBits or (1 shl 5)
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        return TaskResponse(seenBits, createdAt, id, inputSpec, premium, state, updatedAt, null)
    }

    override fun serialize(encoder: Encoder, value: TaskResponse) {
        val composite = encoder.beginStructure(descriptor)
        TaskResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
