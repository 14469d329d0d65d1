package j6

import co.garrebex.mlstorekit.model.StoreOneTimeOfferDetails
import mg.A_2
import mg.N_2
import mg.Z_2
import mg.b0_2
import mg.n0_2

object OneTimeOfferDetailsSerializer : A_2<StoreOneTimeOfferDetails> {
    /**
     * Field indexes follow this order: priceAmountMicros 0, formattedPrice 1, priceCurrencyCode 2.
     * The when branches and the seen1 bits 1, 2 and 4 rely on it.
     */
    override val descriptor: kg.g_2 = b0_2("co.garrebex.mlstorekit.model.StoreOneTimeOfferDetails", OneTimeOfferDetailsSerializer, 3).apply {
        j("priceAmountMicros", false)
        j("formattedPrice", false)
        j("priceCurrencyCode", false)
    }

    /**
     * Entries line up with descriptor indexes. The first belongs to priceAmountMicros, the only
     * field not read with v.
     */
    override fun childSerializers(): Array<ig.b_2<*>> = arrayOf(
        N_2.a,
        n0_2.a,
        n0_2.a
    )

    override fun typeParametersSerializers(): Array<ig.b_2<*>> = Z_2.b

    override fun deserialize(decoder: lg.c_2): StoreOneTimeOfferDetails {
        val descriptor = descriptor
        val compositeDecoder = decoder.b(descriptor)
        var seen1 = 0
        // Starts at 0L rather than null, so only seen1 bit 1 tells whether it was read.
        var priceAmountMicros = 0L
        var formattedPrice: String? = null
        var priceCurrencyCode: String? = null

        var cont = true
        while (cont) {
            when (val index = compositeDecoder.l(descriptor)) {
                // -1 marks the end of the structure
                -1 -> cont = false
                0 -> {
                    priceAmountMicros = compositeDecoder.B(descriptor, index)
                    seen1 = seen1 or 1
                }
                1 -> {
                    formattedPrice = compositeDecoder.v(descriptor, index)
                    seen1 = seen1 or 2
                }
                2 -> {
                    priceCurrencyCode = compositeDecoder.v(descriptor, index)
                    seen1 = seen1 or 4
                }
                else -> throw ig.j_2(index)
            }
        }
        compositeDecoder.c(descriptor)
        return StoreOneTimeOfferDetails(
            seen1,
            priceAmountMicros,
            formattedPrice,
            priceCurrencyCode,
            null,
        )
    }

    override fun serialize(encoder: lg.d_2, value: StoreOneTimeOfferDetails) {
        val descriptor = descriptor
        val compositeEncoder = encoder.b(descriptor)

        StoreOneTimeOfferDetails.`write$Self$mlstorekit_release`(value, compositeEncoder, descriptor)
        compositeEncoder.c(descriptor)
    }
}
