/*
 * Converts SubscriptionOfferDetails to and from a five-element structure whose serial name is the
 * StoreSubscriptionOfferDetails string rather than the Kotlin class. Strings are read directly,
 * offerId goes through the nullable path, and the two lists use the entries at indexes 3 and 4 of
 * SubscriptionOfferDetails.serializers. serialize writes each element itself in index order
 * instead of delegating to the model. The descriptor, childSerializers, deserialize and serialize
 * must therefore all agree on one numbering.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package j6

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.SerialDescriptor
import co.garrebex.mlstorekit.model.StorePricingPhase
import kotlinx.serialization.InternalSerializationApi
import mg.A_2
import mg.Z_2
import mg.b0_2
import mg.n0_2

@OptIn(InternalSerializationApi::class)
object SubscriptionOfferDetailsSerializer : A_2<SubscriptionOfferDetails> {
    override val descriptor: SerialDescriptor = b0_2("co.garrebex.mlstorekit.model.StoreSubscriptionOfferDetails", SubscriptionOfferDetailsSerializer, 5).apply {
        addElement("basePlanId", false)
        addElement("offerId", false)
        addElement("offerToken", false)
        addElement("pricingPhases", false)
        addElement("offerTags", false)
    }

    /**
     * Both list entries are taken with !!, which throws if slot 3 or 4 of the companion array is
     * null.
     */
    override fun childSerializers(): Array<ig.b_2<*>> {
        val childSerializers = SubscriptionOfferDetails.serializers
        val stringSerializer = n0_2.a
        return arrayOf(
            stringSerializer,
            // offerId may be null
            X7.i_2.t(stringSerializer),
            stringSerializer,
            childSerializers[3]!!,
            childSerializers[4]!!
        )
    }

    override fun typeParametersSerializers(): Array<ig.b_2<*>> = Z_2.b

    override fun deserialize(decoder: Decoder): SubscriptionOfferDetails {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The branches for indexes 3 and 4 cast this array's entries by element index, so the
        // array positions have to follow the descriptor order.
        val childSerializers = SubscriptionOfferDetails.serializers
        var seen1 = 0
        var basePlanId: String? = null
        var offerId: String? = null
        var offerToken: String? = null
        var pricingPhases: List<StorePricingPhase>? = null
        var offerTags: List<String>? = null

        var cont = true
        while (cont) {
            @Suppress("UNCHECKED_CAST")
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> cont = false
                0 -> {
                    basePlanId = compositeDecoder.decodeStringElement(descriptor, index)
                    seen1 = seen1 or 1
                }
                1 -> {
                    // Decoding offerId through the nullable path means a null in the input still
                    // sets bit 2, so it counts as present for the constructor's check.
                    offerId = compositeDecoder.decodeNullableSerializableElement(descriptor, index, n0_2.a, offerId)
                    seen1 = seen1 or 2
                }
                2 -> {
                    offerToken = compositeDecoder.decodeStringElement(descriptor, index)
                    seen1 = seen1 or 4
                }
                3 -> {
                    pricingPhases = compositeDecoder.decodeSerializableElement(descriptor, index, childSerializers[index] as ig.b_2<List<StorePricingPhase>>, pricingPhases)
                    seen1 = seen1 or 8
                }
                4 -> {
                    offerTags = compositeDecoder.decodeSerializableElement(descriptor, index, childSerializers[index] as ig.b_2<List<String>>, offerTags)
                    seen1 = seen1 or 16
                }
                else -> throw ig.j_2(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A full read gives seen1 of 31, which passes the constructor's 0x1f check; any missing
        // element leaves its bit clear.
        return SubscriptionOfferDetails(
            seen1,
            basePlanId,
            offerId,
            offerToken,
            pricingPhases,
            offerTags,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SubscriptionOfferDetails) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = SubscriptionOfferDetails.serializers

        // Elements are written in index order 0 to 4 with the same serializers deserialize reads
        // with, so the output lines up with what deserialize expects, including a null offerId.
        compositeEncoder.encodeStringElement(descriptor, 0, value.basePlanId)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, n0_2.a, value.offerId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.offerToken)
        compositeEncoder.encodeSerializableElement(descriptor, 3, childSerializers[3] as ig.b_2<List<StorePricingPhase>>, value.pricingPhases)
        compositeEncoder.encodeSerializableElement(descriptor, 4, childSerializers[4] as ig.b_2<List<String>>, value.offerTags)
        compositeEncoder.endStructure(descriptor)
    }
}
