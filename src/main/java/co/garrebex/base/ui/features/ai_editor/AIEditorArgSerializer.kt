/*
 * Serializes AIEditorArg, whose two fields, imageUri and aiEditorTool, are both optional and
 * nullable, using kotlinx.serialization's internal generated-serializer types, which is why
 * visibility checks are suppressed for the file. Decoding reads the fields in any order, sets one
 * bit per field seen and passes that mask to AIEditorArg's constructor along with the values.
 * Encoding writes a field only when it is non-null or the format asks for defaults. Both
 * directions take the tool's serializer from slot 1 of AIEditorArg.serializers, so that slot must
 * keep it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package co.garrebex.base.ui.features.ai_editor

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
import model.AIEditorToolType

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AIEditorArgSerializer : GeneratedSerializer<AIEditorArg> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "co.garrebex.base.ui.features.ai_editor.AIEditorArg",
        AIEditorArgSerializer,
        2
    ).apply {
        // true marks the element optional, so input without it still decodes; the order of these
        // calls fixes the indices, imageUri 0 and aiEditorTool 1.
        addElement("imageUri", true)
        addElement("aiEditorTool", true)
    }

    /**
     * The order must match those element indices, and both are nullable because either field may
     * hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        (AIEditorArg.serializers[1].value as KSerializer<AIEditorToolType>).nullable
    )

    override fun deserialize(decoder: Decoder): AIEditorArg {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var decode = true
        // Value 1 means imageUri was read and 2 means aiEditorTool; input holding only
        // aiEditorTool leaves 2.
        var seenMask = 0
        val serializers = AIEditorArg.serializers
        var imageUri: String? = null
        var aiEditorTool: AIEditorToolType? = null

        while (decode) {
            // -1 comes back once the structure has no more elements, and any index other than 0 or
            // 1 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decode = false
                0 -> {
                    // The current value goes in as the previous one, so a key seen twice keeps the
                    // last value read.
                    imageUri =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            imageUri
                        )
                    seenMask = seenMask or 1
                }
                1 -> {
                    aiEditorTool =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            serializers[1].value as KSerializer<AIEditorToolType>,
                            aiEditorTool
                        )
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        return AIEditorArg(seenMask, imageUri, aiEditorTool)
    }

    override fun serialize(encoder: Encoder, value: AIEditorArg) {
        val aiEditorTool = value.aiEditorTool
        val imageUri = value.imageUri
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers = AIEditorArg.serializers

        // Null counts as the default here: with Json's default settings a null imageUri is left
        // out rather than written as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || imageUri != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                imageUri
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || aiEditorTool != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                serializers[1].value as KSerializer<AIEditorToolType>,
                aiEditorTool
            )
        }

        compositeEncoder.endStructure(descriptor)
    }
}
