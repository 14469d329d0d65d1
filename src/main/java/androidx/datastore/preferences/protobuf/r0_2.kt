/*
 * Builds the store kit's product from Play Billing's details in three steps: the product type,
 * each subscription offer with its pricing phases, and any one-time offer. Each step reads the
 * details on its own, and the last step passes all three results, together with the copied name,
 * id, title and description, to the StoreProduct constructor.
 */
package androidx.datastore.preferences.protobuf

import co.garrebex.mlstorekit.StoreProductType
import co.garrebex.mlstorekit.model.StoreOneTimeOfferDetails
import co.garrebex.mlstorekit.model.StorePricingPhase
import co.garrebex.mlstorekit.model.StoreProduct
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import j6.SubscriptionOfferDetails

/**
 * Shrunk helpers that the shrinker gathered into one class. [u] turns Play Billing's product
 * details into the store kit's [StoreProduct].
 */
object r0_2 {
    @JvmStatic
    fun u(details: ProductDetails): StoreProduct {
        // Any product type other than SUBS, in-app included, becomes ONETIME.
        val type = if (details.productType == BillingClient.ProductType.SUBS) {
            StoreProductType.SUBSCRIPTION
        } else {
            StoreProductType.ONETIME
        }
        // A null offer list becomes empty, so offers is never null; each offer's phases are copied
        // in Play's order.
        val offers = details.subscriptionOfferDetails.orEmpty().map { offer ->
            SubscriptionOfferDetails(
                offer.basePlanId,
                offer.offerId,
                offer.offerToken,
                offer.pricingPhases.pricingPhaseList.mapTo(ArrayList()) { phase ->
                    StorePricingPhase(
                        formattedPrice = phase.formattedPrice,
                        priceAmountMicros = phase.priceAmountMicros,
                        priceCurrencyCode = phase.priceCurrencyCode,
                        billingPeriod = phase.billingPeriod,
                        billingCycleCount = phase.billingCycleCount,
                        recurrenceMode = phase.recurrenceMode,
                    )
                },
                offer.offerTags,
            )
        }
        // Stays null when Play gives no one-time offer details.
        val oneTime = details.oneTimePurchaseOfferDetails?.let {
            StoreOneTimeOfferDetails(it.priceAmountMicros, it.formattedPrice, it.priceCurrencyCode)
        }
        return StoreProduct(
            name = details.name,
            productType = type,
            productId = details.productId,
            title = details.title,
            description = details.description,
            subscriptionOfferDetails = offers,
            oneTimeOfferDetails = oneTime,
        )
    }
}
