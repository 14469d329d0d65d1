/*
 * Carries a grant type string, which defaults to "refresh_token", together with a required refresh
 * token, and makes the pair serializable. AuthParamSerializer decodes it through the seen0
 * constructor, which throws if the token key is missing. It encodes through write$Self.
 */
@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import app.art.serializers.AuthParamSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AuthParamSerializer::class)
@Keep
data class AuthParam(
    val grandType: String = "refresh_token",
    val refreshToken: String,
) {
    /**
     * Used by AuthParamSerializer: bit 1 ("refresh_token") of seen0 is required; a clear bit 0
     * leaves grandType at its default.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        grandType: String?,
        refreshToken: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            // This check runs before refreshToken!! is evaluated, so a missing key raises the
            // missing-field exception instead of a NullPointerException. Only element 1 is
            // required.
            if (0x2 != (seen0 and 0x2)) throwMissingFieldException(seen0, 0x2, AuthParamSerializer.descriptor)
            // For example, seen0 = 0x2 (token only) gives "refresh_token", while seen0 = 0x3 uses
            // the decoded grandType.
            if ((seen0 and 0x1) == 0) "refresh_token" else grandType!!
        },
        refreshToken!!
    )

    companion object {
        /**
         * Writes the elements of [self] into an already begun structure, in descriptor order.
         */
        fun `write$Self`(self: AuthParam, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A grandType equal to "refresh_token" is omitted, because decoding restores it from
            // the default.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.grandType != "refresh_token") {
                output.encodeStringElement(serialDesc, 0, self.grandType)
            }
            // refreshToken has no default, so it is written every time.
            output.encodeStringElement(serialDesc, 1, self.refreshToken)
        }
    }
}
