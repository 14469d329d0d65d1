// SerializationConstructorMarker is deprecated at error level for hand use; the hand serializer calls
// the constructor that takes it, as plugin output would.
@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art.ml

import androidx.annotation.Keep
import art.ml.serializer.MLTaskSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * Absent id or status decode to empty strings rather than null.
 */
@Keep
@Serializable(with = MLTaskSerializer::class)
data class MLTask(
    val id: String = "",
    val status: String = "",
    val result: String? = null
) {
    /**
     * Called by [MLTaskSerializer] with the seen bit mask; all elements are optional, so absent
     * ones take the defaults above.
     */
    constructor(
        seen0: Int,
        id: String?,
        status: String?,
        result: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if (seen0 and 1 == 0) "" else id!!,
        if (seen0 and 2 == 0) "" else status!!,
        if (seen0 and 4 == 0) null else result
    )

    companion object {
        /**
         * Writes the elements in descriptor order; an element holding its default is written only
         * when the format asks for defaults.
         */
        @OptIn(ExperimentalSerializationApi::class)
        fun `write$Self$app_prodRelease`(self: MLTask, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.id != "") {
                output.encodeStringElement(serialDesc, 0, self.id)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.status != "") {
                output.encodeStringElement(serialDesc, 1, self.status)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.result != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.result)
            }
        }
    }
}
