/*
 * Holds seven required string values of an authentication reply and converts them to and from
 * kotlinx.serialization structures through AuthResponseSerializer. Decoding goes through the
 * secondary constructor, which checks a bitmask of elements seen before unwrapping its nullable
 * arguments. Encoding goes through the companion's write$Self, which writes each property at a
 * fixed element index. Each property's element index, its bit in seen0 and its place in the
 * descriptor must stay in step.
 */
@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import app.art.serializers.AuthResponseSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AuthResponseSerializer::class)
@Keep
data class AuthResponse(
    val accessToken: String,
    val expiresIn: String,
    val tokenType: String,
    val refreshToken: String,
    val idToken: String,
    val userId: String,
    val projectId: String,
) {
    /**
     * Used by AuthResponseSerializer: seen0 holds one bit per element read, and all seven are
     * required (0x7F), so a missing key throws before any value is used.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        accessToken: String?,
        expiresIn: String?,
        tokenType: String?,
        refreshToken: String?,
        idToken: String?,
        userId: String?,
        projectId: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            // Worked case: if projectId is absent, seen0 is 0x3F; 0x3F and 0x7F gives 0x3F, which
            // is not 0x7F, so the call throws.
            if (0x7F != (seen0 and 0x7F)) throwMissingFieldException(seen0, 0x7F, AuthResponseSerializer.descriptor)
            // The check runs inside the first argument, so it comes before every !!; without it a
            // missing key would fail as a NullPointerException rather than a missing-field error.
            accessToken!!
        },
        expiresIn!!,
        tokenType!!,
        refreshToken!!,
        idToken!!,
        userId!!,
        projectId!!
    )

    companion object {
        /**
         * Writes the elements of [self] into an already begun structure, in descriptor order.
         */
        fun `write$Self`(self: AuthResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Indices 0 to 6 match the seen0 bit positions, so reordering properties means
            // changing both.
            output.encodeStringElement(serialDesc, 0, self.accessToken)
            output.encodeStringElement(serialDesc, 1, self.expiresIn)
            output.encodeStringElement(serialDesc, 2, self.tokenType)
            output.encodeStringElement(serialDesc, 3, self.refreshToken)
            output.encodeStringElement(serialDesc, 4, self.idToken)
            output.encodeStringElement(serialDesc, 5, self.userId)
            output.encodeStringElement(serialDesc, 6, self.projectId)
        }
    }
}
