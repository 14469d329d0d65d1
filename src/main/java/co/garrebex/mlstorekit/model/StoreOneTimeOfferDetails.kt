package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import j6.OneTimeOfferDetailsSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Amounts are in micros, millionths of a unit: 1,990,000 means 1.99.
 */
@Keep
@Serializable(with = OneTimeOfferDetailsSerializer::class)
class StoreOneTimeOfferDetails(
    val priceAmountMicros: Long,
    val formattedPrice: String,
    val priceCurrencyCode: String,
) {
    /**
     * Used by [OneTimeOfferDetailsSerializer]: seen0 holds one bit per decoded element, and all
     * three (mask 7) are required.
     */
    @OptIn(InternalSerializationApi::class)
    @Suppress("DEPRECATION_ERROR") // the marker type is meant for plugin output, which this constructor stands for
    constructor(
        seen0: Int,
        priceAmountMicros: Long,
        formattedPrice: String?,
        priceCurrencyCode: String?,
        serializationConstructorMarker: kotlinx.serialization.internal.SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            // Checked before the !! below, so a missing element names itself. kotlin.run, as a
            // bare run would take the not yet built this as its receiver.
            if (7 != (seen0 and 7)) throwMissingFieldException(seen0, 7, OneTimeOfferDetailsSerializer.descriptor)
            priceAmountMicros
        },
        formattedPrice!!,
        priceCurrencyCode!!
    )

    companion object {
        /** Writes every element in descriptor order; called by [OneTimeOfferDetailsSerializer]. */
        fun `write$Self$mlstorekit_release`(self: StoreOneTimeOfferDetails, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeLongElement(serialDesc, 0, self.priceAmountMicros)
            output.encodeStringElement(serialDesc, 1, self.formattedPrice)
            output.encodeStringElement(serialDesc, 2, self.priceCurrencyCode)
        }
    }
}
