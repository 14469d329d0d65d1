// SerializationConstructorMarker is deprecated at error level for hand use; the hand serializer calls
// the constructor that takes it, as plugin output would.
@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art.ml

import androidx.annotation.Keep
import art.ml.serializer.ArtMoresSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Fields left out when decoding take these defaults, e.g. denoisingStrength 0.5, priority 0.
 */
@Keep
@Serializable(with = ArtMoresSerializer::class)
data class ArtMores(
    val denoisingStrength: Double = 0.5,
    val sdModelCheckpoint: String = "",
    val isUserPremium: Boolean,
    val priority: Int = 0,
) {
    /**
     * Called by [ArtMoresSerializer] with the seen bit mask; absent optional elements take the
     * defaults above.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        denoisingStrength: Double,
        sdModelCheckpoint: String?,
        isUserPremium: Boolean,
        priority: Int,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        // The missing-field check runs first, before any default or !! below.
        kotlin.run {
            if (4 != (seen0 and 4)) throwMissingFieldException(seen0, 4, ArtMoresSerializer.descriptor)
            if (seen0 and 1 == 0) 0.5 else denoisingStrength
        },
        if (seen0 and 2 == 0) "" else sdModelCheckpoint!!,
        isUserPremium,
        if (seen0 and 8 == 0) 0 else priority
    )

    companion object {
        /**
         * Writes the elements in descriptor order; an element holding its default is written only
         * when the format asks for defaults.
         */
        @OptIn(ExperimentalSerializationApi::class)
        fun `write$Self$app_prodRelease`(self: ArtMores, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.denoisingStrength.compareTo(0.5) != 0) {
                output.encodeDoubleElement(serialDesc, 0, self.denoisingStrength)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.sdModelCheckpoint != "") {
                output.encodeStringElement(serialDesc, 1, self.sdModelCheckpoint)
            }
            output.encodeBooleanElement(serialDesc, 2, self.isUserPremium)
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.priority != 0) {
                output.encodeIntElement(serialDesc, 3, self.priority)
            }
        }
    }
}
