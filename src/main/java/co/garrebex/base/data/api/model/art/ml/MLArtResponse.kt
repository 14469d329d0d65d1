// SerializationConstructorMarker is deprecated at error level for hand use; the hand serializer calls
// the constructor that takes it, as plugin output would.
@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art.ml

import androidx.annotation.Keep
import art.ml.serializer.MLArtResponseSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * Every field is nullable with a default, so absent keys decode to null and callers must
 * null-check data.
 */
@Keep
@Serializable(with = MLArtResponseSerializer::class)
data class MLArtResponse<T>(
    val data: T? = null,
    val message: String? = null,
    val status: Int? = null
) {
    /**
     * Called by [MLArtResponseSerializer] with the seen bit mask; all elements are optional, so
     * absent ones stay null.
     */
    constructor(
        seen0: Int,
        data: T?,
        message: String?,
        status: Int?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if (seen0 and 1 == 0) null else data,
        if (seen0 and 2 == 0) null else message,
        if (seen0 and 4 == 0) null else status
    )

    companion object {
        /**
         * Writes the elements in descriptor order, data through [typeSerial0]; a null element is
         * written only when the format asks for defaults.
         */
        @OptIn(ExperimentalSerializationApi::class)
        fun <T0> `write$Self$app_prodRelease`(
            self: MLArtResponse<T0>,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor,
            typeSerial0: KSerializer<T0>
        ) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.data != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, typeSerial0, self.data)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.message != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.message)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.status != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, Int.serializer(), self.status)
            }
        }
    }
}
