/*
 * Converts StoreOneTimeOfferDetails to and from any kotlinx.serialization format as a
 * three-element structure: a Long priceAmountMicros, then the String elements formattedPrice and
 * priceCurrencyCode. The descriptor fixes those element indexes. deserialize takes the elements in
 * whatever order the decoder yields them, records each one in a bitmask, and passes the result to
 * the model's bitmask constructor. Encoding goes through the model's own
 * write$Self$mlstorekit_release, wrapped by beginStructure and endStructure on the same
 * descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package j6

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.SerialDescriptor
import co.garrebex.mlstorekit.model.StoreOneTimeOfferDetails
import kotlinx.serialization.InternalSerializationApi
import mg.A_2
import mg.N_2
import mg.Z_2
import mg.b0_2
import mg.n0_2

@OptIn(InternalSerializationApi::class)
object OneTimeOfferDetailsSerializer : A_2<StoreOneTimeOfferDetails> {
    /**
     * Element order here sets the indexes that decodeElementIndex returns, so it must match the
     * when branches and bits in deserialize; moving an element shifts both.
     */
    override val descriptor: SerialDescriptor = b0_2("co.garrebex.mlstorekit.model.StoreOneTimeOfferDetails", OneTimeOfferDetailsSerializer, 3).apply {
        addElement("priceAmountMicros", false)
        addElement("formattedPrice", false)
        addElement("priceCurrencyCode", false)
    }

    /**
     * Entries line up with descriptor indexes. The first belongs to priceAmountMicros, the only
     * field not read with decodeStringElement.
     */
    override fun childSerializers(): Array<ig.b_2<*>> = arrayOf(
        N_2.a,
        n0_2.a,
        n0_2.a
    )

    override fun typeParametersSerializers(): Array<ig.b_2<*>> = Z_2.b

    override fun deserialize(decoder: Decoder): StoreOneTimeOfferDetails {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen1 = 0
        // This starts at 0L rather than null, so an absent priceAmountMicros shows up only as bit
        // 1 being clear in seen1.
        var priceAmountMicros = 0L
        var formattedPrice: String? = null
        var priceCurrencyCode: String? = null

        var cont = true
        while (cont) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> cont = false
                0 -> {
                    priceAmountMicros = compositeDecoder.decodeLongElement(descriptor, index)
                    // Each element sets its own bit (1, 2, 4), so all three decoded gives seen1 of
                    // 7; a repeated key ORs the same bit again and the later value overwrites.
                    seen1 = seen1 or 1
                }
                1 -> {
                    formattedPrice = compositeDecoder.decodeStringElement(descriptor, index)
                    seen1 = seen1 or 2
                }
                2 -> {
                    priceCurrencyCode = compositeDecoder.decodeStringElement(descriptor, index)
                    seen1 = seen1 or 4
                }
                else -> throw ig.j_2(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return StoreOneTimeOfferDetails(
            seen1,
            priceAmountMicros,
            formattedPrice,
            priceCurrencyCode,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: StoreOneTimeOfferDetails) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        StoreOneTimeOfferDetails.`write$Self$mlstorekit_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
