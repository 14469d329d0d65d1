/*
 * Converts TaskParam to and from a two-element structure: an optional "is_premium" boolean and a
 * required "input_spec" read through InputSerializer. Decoding accepts the elements in any order
 * and sets bit 0 or bit 1 of a mask as each one arrives. It then builds TaskParam from both values
 * and that mask, while encoding is left to TaskParam's write$Self.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.art.serializers

import co.garrebex.base.data.api.model.art.Input
import co.garrebex.base.data.api.model.art.TaskParam
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object TaskParamSerializer : GeneratedSerializer<TaskParam> {
    override fun deserialize(decoder: Decoder): TaskParam {
        // This default is used when "is_premium" is absent. Bit 0 then stays clear, and that bit
        // is the only sign of whether false was sent or defaulted.
        var value0: Boolean = false
        var value1: Input? = null
        var seenBits = 0
        val composite = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    value0 = composite.decodeBooleanElement(descriptor, 0)
                    seenBits = seenBits or (1 shl 0)
                }
                1 -> {
                    value1 = composite.decodeSerializableElement(descriptor, 1, InputSerializer, value1)
                    // For example, a body with only "input_spec" gives seenBits 2, and one with
                    // both keys gives 1 or 2 = 3.
                    seenBits = seenBits or (1 shl 1)
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        return TaskParam(seenBits, value0, value1, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), InputSerializer)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "co.garrebex.base.data.api.model.art.TaskParam", this, 2
    ).apply {
        // true marks "is_premium" as optional, while "input_spec" is required. This order fixes
        // indices 0 and 1 in both deserialize and childSerializers().
        addElement("is_premium", true)
        addElement("input_spec", false)
    }

    override fun serialize(encoder: Encoder, value: TaskParam) {
        val composite = encoder.beginStructure(descriptor)
        TaskParam.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
