/*
 * Converts AuthParam, a structure of two strings: "grant_type" and "refresh_token". Only
 * "grant_type" is flagged optional; "refresh_token" is declared without a default. deserialize
 * collects each value as the decoder reports its index, tracks the reads in a two-bit mask and
 * builds the object once the end marker arrives. serialize wraps AuthParam's own write routine in
 * an opened structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.art.serializers

import co.garrebex.base.data.api.model.art.AuthParam
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AuthParamSerializer : GeneratedSerializer<AuthParam> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.AuthParam", this, 2).apply {
        // Passing true lets input omit "grant_type"; the false on "refresh_token" declares it as
        // having no default.
        addElement("grant_type", true)
        addElement("refresh_token", false)
    }

    /**
     * Two String serializers at indices 0 and 1, matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): AuthParam {
        val descriptor: SerialDescriptor = descriptor
        val decbase_input: CompositeDecoder = decoder.beginStructure(descriptor)
        val dec_input: CompositeDecoder = decbase_input
        var decgrant_type: String? = null
        var decrefresh_token: String? = null
        // Bit n is set once element n has been read
        var decbitMask0 = 0
        var decindex: Int
        decodeLoop@ while (true) {
            decindex = dec_input.decodeElementIndex(descriptor)
            when (decindex) {
                0 -> {
                    decgrant_type = dec_input.decodeStringElement(descriptor, 0)
                    decbitMask0 = decbitMask0 or 0x1
                }
                1 -> {
                    // A second "refresh_token" key overwrites the first value, and the bit is
                    // simply set again.
                    decrefresh_token = dec_input.decodeStringElement(descriptor, 1)
                    decbitMask0 = decbitMask0 or 0x2
                }
                -1 -> {
                    break@decodeLoop
                }
                else -> throw UnknownFieldException(decindex)
            }
        }
        dec_input.endStructure(descriptor)
        // Input carrying only "refresh_token" yields mask 0x2 with decgrant_type still null; both
        // keys give 0x3.
        return AuthParam(decbitMask0, decgrant_type, decrefresh_token, null)
    }

    override fun serialize(encoder: Encoder, value: AuthParam) {
        val descriptor: SerialDescriptor = descriptor
        val enc_output = encoder.beginStructure(descriptor)
        AuthParam.`write$Self`(value, enc_output, descriptor)
        enc_output.endStructure(descriptor)
    }
}
