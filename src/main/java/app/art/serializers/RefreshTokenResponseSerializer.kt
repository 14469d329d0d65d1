/*
 * Converts RefreshTokenResponse, a structure of five required strings keyed in camelCase:
 * expiresIn, idToken, kind, localId and refreshToken. deserialize reads whichever index the
 * decoder reports, stores the string and sets the matching mask bit. It breaks out at the end
 * marker, closes the structure, and passes the mask and values to the constructor. serialize wraps
 * RefreshTokenResponse's own write routine in beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.art.serializers

import co.garrebex.base.data.api.model.art.RefreshTokenResponse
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
object RefreshTokenResponseSerializer : GeneratedSerializer<RefreshTokenResponse> {
    /**
     * These keys are camelCase, unlike the snake_case keys in AuthResponse; these names are what
     * the decoder maps to indices 0 to 4.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.RefreshTokenResponse", this, 5).apply {
        addElement("expiresIn", false)
        addElement("idToken", false)
        addElement("kind", false)
        addElement("localId", false)
        addElement("refreshToken", false)
    }

    /**
     * Five String serializers, one per index in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): RefreshTokenResponse {
        val descriptor: SerialDescriptor = descriptor
        val decbase_input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var decbitMask0 = 0
        // Each variable stays null unless its key appears in the input.
        var decexpiresIn: String? = null
        var decidToken: String? = null
        var deckind: String? = null
        var declocalId: String? = null
        var decrefreshToken: String? = null
        var decindex: Int
        decodeLoop@ while (true) {
            // Keys can arrive in any order; only the reported index selects the branch.
            decindex = decbase_input.decodeElementIndex(descriptor)
            when (decindex) {
                0 -> {
                    // expiresIn is kept as text and is not converted here.
                    decexpiresIn = decbase_input.decodeStringElement(descriptor, 0)
                    decbitMask0 = decbitMask0 or 0x1
                }
                1 -> {
                    decidToken = decbase_input.decodeStringElement(descriptor, 1)
                    decbitMask0 = decbitMask0 or 0x2
                }
                2 -> {
                    deckind = decbase_input.decodeStringElement(descriptor, 2)
                    decbitMask0 = decbitMask0 or 0x4
                }
                3 -> {
                    declocalId = decbase_input.decodeStringElement(descriptor, 3)
                    decbitMask0 = decbitMask0 or 0x8
                }
                4 -> {
                    decrefreshToken = decbase_input.decodeStringElement(descriptor, 4)
                    decbitMask0 = decbitMask0 or 0x10
                }
                -1 -> {
                    break@decodeLoop
                }
                else -> throw UnknownFieldException(decindex)
            }
        }
        decbase_input.endStructure(descriptor)
        // All five keys give mask 0x1F (31); a response missing kind lacks 0x4, giving 0x1B (27).
        return RefreshTokenResponse(decbitMask0, decexpiresIn, decidToken, deckind, declocalId, decrefreshToken, null)
    }

    override fun serialize(encoder: Encoder, value: RefreshTokenResponse) {
        val descriptor: SerialDescriptor = descriptor
        val enc_output = encoder.beginStructure(descriptor)
        RefreshTokenResponse.`write$Self`(value, enc_output, descriptor)
        enc_output.endStructure(descriptor)
    }
}
