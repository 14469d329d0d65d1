/*
 * Holds one subscription offer (base plan id, optional offer id, offer token, pricing phases and
 * tags) and is serialized through SubscriptionOfferDetailsSerializer. The bitmask constructor
 * serves that serializer, the other builds an instance directly, and the companion array supplies
 * the list serializers.
 */
package j6

import co.garrebex.mlstorekit.model.StorePricingPhase
import mg.Z_2
import mg.n0_2

@ig.f_2(with = SubscriptionOfferDetailsSerializer::class)
class SubscriptionOfferDetails {
    @JvmField
    val basePlanId: String

    @JvmField
    val offerId: String?

    @JvmField
    val offerToken: String

    @JvmField
    val pricingPhases: List<StorePricingPhase>

    @JvmField
    val offerTags: List<String>

    // Used by the serializer: seen1 holds one bit per decoded field, and all five fields are required
    constructor(
        seen1: Int,
        basePlanId: String?,
        offerId: String?,
        offerToken: String?,
        pricingPhases: List<StorePricingPhase>?,
        offerTags: List<String>?
    ) {
        // 0x1f covers bits 0 to 4; if offerTags never arrived, seen1 is 15, which differs from 31,
        // and Z_2.k receives the mask, 31 and the descriptor.
        if (31 != (seen1 and 0x1f)) {
            Z_2.k(seen1, 31, SubscriptionOfferDetailsSerializer.descriptor)
        }
        this.basePlanId = basePlanId!!
        // offerId is the only field copied without !!, so a decoded null stays null.
        this.offerId = offerId
        this.offerToken = offerToken!!
        this.pricingPhases = pricingPhases!!
        this.offerTags = offerTags!!
    }

    constructor(
        basePlanId: String,
        offerId: String?,
        offerToken: String,
        pricingPhases: ArrayList<StorePricingPhase>,
        offerTags: List<String>
    ) {
        this.basePlanId = basePlanId
        this.offerId = offerId
        this.offerToken = offerToken
        this.pricingPhases = pricingPhases
        this.offerTags = offerTags
    }

    companion object {
        @JvmField
        val serializers: Array<ig.b_2<*>?> = arrayOf<ig.b_2<*>?>(
            null,
            null,
            null,
            mg.c_2(PricingPhaseSerializer, 0),
            mg.c_2(n0_2.a, 0),
        )
    }
}
