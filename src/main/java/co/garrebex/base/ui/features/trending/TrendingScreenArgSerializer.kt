/*
 * Encodes and decodes TrendingScreenArg with kotlinx.serialization as a structure of two elements:
 * isTrending at index 0 and a nullable artType at index 1. serialize writes both in descriptor
 * order. deserialize accepts them in any order, records each one in a bitmask, and fails if either
 * is absent. childSerializers must list the element serializers in the same index order as the
 * descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package co.garrebex.base.ui.features.trending

import co.garrebex.base.data.ArtType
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
object TrendingScreenArgSerializer : GeneratedSerializer<TrendingScreenArg> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("co.garrebex.base.ui.features.trending.TrendingScreenArg", this, 2).apply {
            // The false flag marks each element as not optional, so input that lacks it is
            // rejected by deserialize.
            addElement("isTrending", false)
            addElement("artType", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: TrendingScreenArg
    ) {
        encoder.beginStructure(descriptor).apply {
            encodeBooleanElement(descriptor, 0, value.isTrending)
            // artType may be null, and the nullable element encoder records null in that case.
            encodeNullableSerializableElement(descriptor, 1, ArtType.serializer(), value.artType)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TrendingScreenArg {
        // Bit 1 stands for isTrending and bit 2 for artType. For example, input holding only
        // isTrending ends with seen = 1, and 1 and 3 = 1 ≠ 3, so a missing-field exception is
        // thrown.
        var seen = 0
        var isTrending: Boolean = false
        var artType: ArtType? = null
        decoder.beginStructure(descriptor).apply {
            decodeLoop@ while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        isTrending = decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The current artType is passed as the previous value for the decoder to
                        // use.
                        artType = decodeNullableSerializableElement(descriptor, 1, ArtType.serializer(), artType)
                        seen = seen or 2
                    }
                    // DECODE_DONE ends the loop, and any index other than 0 or 1 is rejected as an
                    // unknown field.
                    CompositeDecoder.DECODE_DONE -> break@decodeLoop
                    else -> throw UnknownFieldException(index)
                }
            }
        }.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return TrendingScreenArg(isTrending, artType)
    }

    /**
     * Entry i must match element i of the descriptor: Boolean first, then nullable ArtType.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(),
            ArtType.serializer().nullable
        )
    }
}
