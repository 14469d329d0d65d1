@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import app.art.serializers.RefreshTokenResponseSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * expiresIn is held as a String and must be parsed before any time arithmetic.
 */
@Serializable(with = RefreshTokenResponseSerializer::class)
@Keep
data class RefreshTokenResponse(
    val expiresIn: String,
    val idToken: String,
    val kind: String,
    val localId: String,
    val refreshToken: String
) {
    /**
     * Used by RefreshTokenResponseSerializer: seen0 holds one bit per element read, and all five
     * are required (0x1F), so a missing key throws before any value is used.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        expiresIn: String?,
        idToken: String?,
        kind: String?,
        localId: String?,
        refreshToken: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            if (0x1F != (seen0 and 0x1F)) throwMissingFieldException(seen0, 0x1F, RefreshTokenResponseSerializer.descriptor)
            expiresIn!!
        },
        idToken!!,
        kind!!,
        localId!!,
        refreshToken!!
    )

    companion object {
        /**
         * Writes the elements of [self] into an already begun structure, in descriptor order.
         */
        fun `write$Self`(self: RefreshTokenResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.expiresIn)
            output.encodeStringElement(serialDesc, 1, self.idToken)
            output.encodeStringElement(serialDesc, 2, self.kind)
            output.encodeStringElement(serialDesc, 3, self.localId)
            output.encodeStringElement(serialDesc, 4, self.refreshToken)
        }
    }
}
