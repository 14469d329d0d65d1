/*
 * Serializes and deserializes LanguageArg, which has a single Boolean element named fromSetting.
 * The descriptor marks that element as optional. serialize writes it only when it is true or the
 * format asks for defaults. deserialize reads element indices until the decoder reports the end,
 * and uses false when the element never appears. The file-level suppression allows use of the
 * internal GeneratedSerializer and PluginGeneratedSerialDescriptor types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package co.garrebex.base.ui.features.language

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LanguageArgSerializer : GeneratedSerializer<LanguageArg> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "co.garrebex.base.ui.features.language.LanguageArg",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        // The true argument marks fromSetting as optional in the descriptor, which matches the
        // false fallback in deserialize.
        addElement("fromSetting", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer()
    )

    override fun serialize(encoder: Encoder, value: LanguageArg) {
        val fromSetting = value.fromSetting
        encoder.beginStructure(descriptor).run {
            // With a format that skips defaults, LanguageArg(false) encodes as an empty structure,
            // while LanguageArg(true) writes fromSetting = true.
            if (shouldEncodeElementDefault(descriptor, 0) || fromSetting) {
                encodeBooleanElement(descriptor, 0, fromSetting)
            }
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): LanguageArg {
        var fromSetting: Boolean? = null
        var fromSettingSet = false

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                // -1 is the decoder's end-of-structure signal, and any index other than 0 is
                // rejected with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> {
                        shouldContinue = false
                    }

                    0 -> {
                        fromSetting = decodeBooleanElement(descriptor, 0)
                        fromSettingSet = true
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }.endStructure(descriptor)

        // fromSetting is non-null whenever fromSettingSet is true, so the !! cannot throw; when
        // the element was absent, false is used.
        return LanguageArg(
            if (fromSettingSet) fromSetting!! else false
        )
    }
}
