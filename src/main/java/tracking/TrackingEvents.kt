package tracking

import android.os.Bundle

/**
 * A purchase to report: its price and currency, whether it is a subscription, and Play's purchase
 * JSON ([purchaseData]) with its [signature].
 */
data class PurchaseEvent(
    val productId: String,
    val price: Double,
    val currency: String,
    val isSubscription: Boolean,
    val purchaseData: String,
    val signature: String,
) {
    /** [price] under the name the analytics helper's cc_iap event sends it by. */
    val localizedPrice: Double get() = price

    /** [currency] (an ISO 4217 code) under the name the analytics helper's cc_iap event uses. */
    val isoCurrencyCode: String get() = currency

    /** The purchase as event parameters (the signature is left out). */
    fun toBundle(): Bundle = bundleOf(
        mapOf(
            "product_id" to productId,
            "price" to price,
            "currency" to currency,
            "is_subscription" to isSubscription,
        ),
    )
}

/** Revenue earned by showing one ad: where it came from, how much, in which currency, for which ad unit. */
data class AdRevenueEvent(
    val source: String,
    val revenue: Double,
    val currency: String,
    val adUnitId: String,
)

/**
 * Marks a tracker that only measures the app (such as Qonversion in Analytics mode) and sells
 * nothing through its SDK.
 */
interface AnalyticsTracker
