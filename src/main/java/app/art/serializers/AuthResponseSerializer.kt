/*
 * Decodes and encodes AuthResponse, a flat structure of seven required string elements:
 * access_token, expires_in, token_type, refresh_token, id_token, user_id and project_id.
 * deserialize reads each one by the index the decoder reports, in whatever order the input lists
 * them, and sets one mask bit per element. The values and the mask reach AuthResponse's
 * constructor only after the end marker and endStructure. serialize opens the structure, lets
 * AuthResponse's own write routine emit the fields, then closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.art.serializers

import co.garrebex.base.data.api.model.art.AuthResponse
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
object AuthResponseSerializer : GeneratedSerializer<AuthResponse> {
    /**
     * Seven elements, none optional; indices 0 to 6 here are the values the when branches below
     * switch on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.AuthResponse", this, 7).apply {
        addElement("access_token", false)
        addElement("expires_in", false)
        addElement("token_type", false)
        addElement("refresh_token", false)
        addElement("id_token", false)
        addElement("user_id", false)
        addElement("project_id", false)
    }

    /**
     * All seven use the String serializer, expires_in included, so its value is kept as text.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): AuthResponse {
        val descriptor: SerialDescriptor = descriptor
        val decbase_input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var decbitMask0 = 0
        // Every field starts as null, so a key absent from the input leaves both its variable null
        // and its bit clear.
        var decaccess_token: String? = null
        var decexpires_in: String? = null
        var dectoken_type: String? = null
        var decrefresh_token: String? = null
        var decid_token: String? = null
        var decuser_id: String? = null
        var decproject_id: String? = null
        var decindex: Int
        decodeLoop@ while (true) {
            // Keys may arrive in any order; each branch stores into its own variable, so order
            // does not change the result.
            decindex = decbase_input.decodeElementIndex(descriptor)
            when (decindex) {
                0 -> {
                    decaccess_token = decbase_input.decodeStringElement(descriptor, 0)
                    decbitMask0 = decbitMask0 or 0x1
                }
                1 -> {
                    // No conversion to a number is done here.
                    decexpires_in = decbase_input.decodeStringElement(descriptor, 1)
                    decbitMask0 = decbitMask0 or 0x2
                }
                2 -> {
                    dectoken_type = decbase_input.decodeStringElement(descriptor, 2)
                    decbitMask0 = decbitMask0 or 0x4
                }
                3 -> {
                    decrefresh_token = decbase_input.decodeStringElement(descriptor, 3)
                    decbitMask0 = decbitMask0 or 0x8
                }
                4 -> {
                    decid_token = decbase_input.decodeStringElement(descriptor, 4)
                    decbitMask0 = decbitMask0 or 0x10
                }
                5 -> {
                    decuser_id = decbase_input.decodeStringElement(descriptor, 5)
                    decbitMask0 = decbitMask0 or 0x20
                }
                6 -> {
                    decproject_id = decbase_input.decodeStringElement(descriptor, 6)
                    // project_id is the last element and owns the highest bit, 0x40.
                    decbitMask0 = decbitMask0 or 0x40
                }
                -1 -> {
                    break@decodeLoop
                }
                else -> throw UnknownFieldException(decindex)
            }
        }
        decbase_input.endStructure(descriptor)
        // With all seven keys read the mask is 0x7F (127); a response without id_token lacks 0x10,
        // giving 0x6F (111).
        return AuthResponse(decbitMask0, decaccess_token, decexpires_in, dectoken_type, decrefresh_token, decid_token, decuser_id, decproject_id, null)
    }

    override fun serialize(encoder: Encoder, value: AuthResponse) {
        val descriptor: SerialDescriptor = descriptor
        val enc_output = encoder.beginStructure(descriptor)
        AuthResponse.`write$Self`(value, enc_output, descriptor)
        enc_output.endStructure(descriptor)
    }
}
