/*
 * Converts Suggestion to and from a structure with one required string element, "suggestion".
 * Writing goes to Suggestion's write$Self between beginStructure and endStructure. Reading loops
 * over element indices, keeps the last string read and passes it to the Suggestion constructor
 * with a presence mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.art.serializers

import co.garrebex.base.data.api.model.art.Suggestion
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.SerializationException

@OptIn(InternalSerializationApi::class)
internal object SuggestionSerializer : GeneratedSerializer<Suggestion> {
    override fun serialize(encoder: Encoder, value: Suggestion) {
        val composite = encoder.beginStructure(descriptor)
        Suggestion.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
    override fun deserialize(decoder: Decoder): Suggestion {
        var value0: String? = null
        var seenBits = 0
        val composite = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    // Unlike the field in Result, this element accepts no null. value0 stays null
                    // only when the key is absent, and the mask is then 0.
                    value0 = composite.decodeStringElement(descriptor, 0)
                    seenBits = seenBits or (1 shl 0)
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        return Suggestion(seenBits, value0, null)
    }

    /**
     * This is declared after the methods but is initialized with the object, so it exists before
     * any method runs. Passing this lets the descriptor take its element descriptors from
     * childSerializers().
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "co.garrebex.base.data.api.model.art.Suggestion", this, 1
    ).apply {
        addElement("suggestion", false)
    }
}
