package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import j6.PricingPhaseSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * priceAmountMicros counts millionths: 990,000 is 0.99 in priceCurrencyCode.
 */
@Keep
@Serializable(with = PricingPhaseSerializer::class)
class StorePricingPhase(
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val billingPeriod: String,
    val billingCycleCount: Int,
    val recurrenceMode: Int
) {
    /**
     * Used by [PricingPhaseSerializer]: seen0 holds one bit per decoded element, and all six
     * (mask 63) are required.
     */
    @OptIn(InternalSerializationApi::class)
    @Suppress("DEPRECATION_ERROR") // the marker type is meant for plugin output, which this constructor stands for
    constructor(
        seen0: Int,
        formattedPrice: String?,
        priceAmountMicros: Long,
        priceCurrencyCode: String?,
        billingPeriod: String?,
        billingCycleCount: Int,
        recurrenceMode: Int,
        serializationConstructorMarker: kotlinx.serialization.internal.SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            // Checked before the !! below, so a missing element names itself. kotlin.run, as a
            // bare run would take the not yet built this as its receiver.
            if (63 != (seen0 and 63)) throwMissingFieldException(seen0, 63, PricingPhaseSerializer.descriptor)
            formattedPrice!!
        },
        priceAmountMicros,
        priceCurrencyCode!!,
        billingPeriod!!,
        billingCycleCount,
        recurrenceMode
    )

    companion object {
        /** Writes every element in descriptor order; called by [PricingPhaseSerializer]. */
        fun `write$Self$mlstorekit_release`(self: StorePricingPhase, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.formattedPrice)
            output.encodeLongElement(serialDesc, 1, self.priceAmountMicros)
            output.encodeStringElement(serialDesc, 2, self.priceCurrencyCode)
            output.encodeStringElement(serialDesc, 3, self.billingPeriod)
            output.encodeIntElement(serialDesc, 4, self.billingCycleCount)
            output.encodeIntElement(serialDesc, 5, self.recurrenceMode)
        }
    }
}
