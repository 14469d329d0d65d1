/*
 * Maps StorePricingPhase to a six-element structure: formattedPrice, priceAmountMicros,
 * priceCurrencyCode, billingPeriod, billingCycleCount and recurrenceMode, at indexes 0 to 5.
 * deserialize collects the elements as the decoder hands them out. It keeps strings nullable and
 * numbers at zero until they are read, then passes a bitmask of what arrived to the model's
 * constructor. serialize leaves field writing to the model's write$Self$mlstorekit_release between
 * beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package j6

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.SerialDescriptor
import co.garrebex.mlstorekit.model.StorePricingPhase
import kotlinx.serialization.InternalSerializationApi
import mg.A_2
import mg.I_2
import mg.N_2
import mg.Z_2
import mg.b0_2
import mg.n0_2

@OptIn(InternalSerializationApi::class)
object PricingPhaseSerializer : A_2<StorePricingPhase> {
    /**
     * The six elements are numbered by this order, and the childSerializers entries, the when
     * branches and the seen1 bits all follow it.
     */
    override val descriptor: SerialDescriptor = b0_2("co.garrebex.mlstorekit.model.StorePricingPhase", PricingPhaseSerializer, 6).apply {
        addElement("formattedPrice", false)
        addElement("priceAmountMicros", false)
        addElement("priceCurrencyCode", false)
        addElement("billingPeriod", false)
        addElement("billingCycleCount", false)
        addElement("recurrenceMode", false)
    }

    /**
     * There is one entry per element in descriptor order: indexes 0, 2 and 3 share one entry, and
     * indexes 4 and 5, both read as Int, share another.
     */
    override fun childSerializers(): Array<ig.b_2<*>> = arrayOf(
        n0_2.a,
        N_2.a,
        n0_2.a,
        n0_2.a,
        I_2.a,
        I_2.a
    )

    override fun typeParametersSerializers(): Array<ig.b_2<*>> = Z_2.b

    override fun deserialize(decoder: Decoder): StorePricingPhase {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen1 = 0
        var formattedPrice: String? = null
        var priceAmountMicros = 0L
        var priceCurrencyCode: String? = null
        var billingPeriod: String? = null
        // Int elements default to 0, so a missing billingCycleCount or recurrenceMode is visible
        // only through seen1.
        var billingCycleCount = 0
        var recurrenceMode = 0

        var cont = true
        while (cont) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> cont = false
                0 -> {
                    formattedPrice = compositeDecoder.decodeStringElement(descriptor, index)
                    seen1 = seen1 or 1
                }
                1 -> {
                    priceAmountMicros = compositeDecoder.decodeLongElement(descriptor, index)
                    seen1 = seen1 or 2
                }
                2 -> {
                    priceCurrencyCode = compositeDecoder.decodeStringElement(descriptor, index)
                    seen1 = seen1 or 4
                }
                3 -> {
                    billingPeriod = compositeDecoder.decodeStringElement(descriptor, index)
                    seen1 = seen1 or 8
                }
                4 -> {
                    billingCycleCount = compositeDecoder.decodeIntElement(descriptor, index)
                    // Bit values double with the index, so index 4 sets 16; a complete phase
                    // yields seen1 of 63, which is 1+2+4+8+16+32.
                    seen1 = seen1 or 16
                }
                5 -> {
                    recurrenceMode = compositeDecoder.decodeIntElement(descriptor, index)
                    seen1 = seen1 or 32
                }
                else -> throw ig.j_2(index)
            }
        }
        // endStructure must follow the loop on the same descriptor so the decoder can close the
        // structure it opened in beginStructure.
        compositeDecoder.endStructure(descriptor)
        return StorePricingPhase(
            seen1,
            formattedPrice,
            priceAmountMicros,
            priceCurrencyCode,
            billingPeriod,
            billingCycleCount,
            recurrenceMode,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: StorePricingPhase) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        StorePricingPhase.`write$Self$mlstorekit_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
