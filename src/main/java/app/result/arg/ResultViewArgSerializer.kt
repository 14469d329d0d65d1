/*
 * Implements kotlinx.serialization's internal GeneratedSerializer contract for ResultViewArg,
 * which the suppressions and opt-ins permit. The descriptor fixes seven elements in constructor
 * order, and childSerializers, deserialize and serialize all address them by the same indices 0 to
 * 6. Adding or reordering a field means changing all four together. Decoding records which indices
 * arrived in a bitmask and rejects input that lacks a required field. Encoding skips optional
 * fields still at their defaults unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.result.arg

import co.garrebex.base.data.ArtPromptDTO
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import serialization.ArtPromptDTOSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ResultViewArgSerializer : GeneratedSerializer<ResultViewArg> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("co.garrebex.base.ui.features.result.ResultViewArg", this, 7).also {
            // The flag marks an element optional; the four true ones are exactly the properties
            // with defaults in ResultViewArg.
            it.addElement("bookmarkId", true)
            it.addElement("artPromptDTO", false)
            it.addElement("imagePath", false)
            it.addElement("isLocal", true)
            it.addElement("continueGenerate", false)
            it.addElement("templateId", true)
            it.addElement("category", true)
        }

    /**
     * Order must match the descriptor indices; the nullable wrappers match the Long? and String?
     * properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer().nullable,
        ArtPromptDTOSerializer,
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Long.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): ResultViewArg = decoder.beginStructure(descriptor).run {
        // Bit n records that index n was read, from 0x01 for bookmarkId to 0x40 for category.
        var bits0 = 0
        // Optional locals start at the constructor defaults, so a field absent from the input
        // comes out null or false.
        var local0: Long? = null
        var local1: ArtPromptDTO? = null
        var local2: String? = null
        var local3 = false
        var local4 = false
        var local5: Long? = null
        var local6: String? = null
        var index: Int
        loop@ while (true) {
            // The decoder may report indices in any order, and -1 ends the loop once the structure
            // is exhausted.
            index = decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    bits0 = bits0 or 0x01
                    // A repeated key simply reassigns the local, so the last occurrence wins.
                    local0 = decodeNullableSerializableElement(descriptor, 0, Long.serializer(), local0)
                }
                1 -> {
                    bits0 = bits0 or 0x02
                    local1 = decodeSerializableElement(descriptor, 1, ArtPromptDTOSerializer, local1)
                }
                2 -> {
                    bits0 = bits0 or 0x04
                    local2 = decodeStringElement(descriptor, 2)
                }
                3 -> {
                    bits0 = bits0 or 0x08
                    local3 = decodeBooleanElement(descriptor, 3)
                }
                4 -> {
                    bits0 = bits0 or 0x10
                    local4 = decodeBooleanElement(descriptor, 4)
                }
                5 -> {
                    bits0 = bits0 or 0x20
                    local5 = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), local5)
                }
                6 -> {
                    bits0 = bits0 or 0x40
                    local6 = decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Every beginStructure is paired with endStructure before the result is checked and built.
        endStructure(descriptor)
        // artPromptDTO, imagePath and continueGenerate are required
        if (0x16 != (bits0 and 0x16)) {
            // 0x16 is 0x02, 0x04 and 0x10, meaning indices 1, 2 and 4. For example, bits0 = 0x07
            // (no continueGenerate) masks to 0x06, not 0x16, so the decoder throws and names the
            // missing fields.
            throwMissingFieldException(bits0, 0x16, descriptor)
        }
        // The !! cannot fail after the mask check, because bits 1 and 2 prove local1 and local2
        // were assigned non-null values.
        ResultViewArg(
            bookmarkId = local0,
            artPromptDTO = local1!!,
            imagePath = local2!!,
            isLocal = local3,
            continueGenerate = local4,
            templateId = local5,
            category = local6)
    }


    override fun serialize(encoder: Encoder, value: ResultViewArg) = encoder.beginStructure(descriptor).run {
        // Each optional field is written only when it differs from its default, or when
        // shouldEncodeElementDefault reports that the format wants defaults, such as Json with
        // encodeDefaults.
        if (shouldEncodeElementDefault(descriptor, 0) || value.bookmarkId != null) {
            encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.bookmarkId)
        }
        encodeSerializableElement(descriptor, 1, ArtPromptDTOSerializer, value.artPromptDTO)
        encodeStringElement(descriptor, 2, value.imagePath)
        // A false isLocal equals its default and may be omitted; decoding then restores false from
        // local3's starting value.
        if (shouldEncodeElementDefault(descriptor, 3) || value.isLocal) {
            encodeBooleanElement(descriptor, 3, value.isLocal)
        }
        // Required fields are always written, since deserialize throws when they are missing.
        encodeBooleanElement(descriptor, 4, value.continueGenerate)
        if (shouldEncodeElementDefault(descriptor, 5) || value.templateId != null) {
            encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.templateId)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.category != null) {
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.category)
        }
        endStructure(descriptor)
    }
}
