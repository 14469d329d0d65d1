package proration

import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.ReplacementMode

/** How a subscription change is charged; [value] is Play Billing's replacement mode. */
enum class ProrationMode(val value: Int) {
    UNKNOWN_REPLACEMENT_MODE(ReplacementMode.UNKNOWN_REPLACEMENT_MODE),
    WITH_TIME_PRORATION(ReplacementMode.WITH_TIME_PRORATION),
    CHARGE_PRORATED_PRICE(ReplacementMode.CHARGE_PRORATED_PRICE),
    WITHOUT_PRORATION(ReplacementMode.WITHOUT_PRORATION),
    CHARGE_FULL_PRICE(ReplacementMode.CHARGE_FULL_PRICE),

    /** The new plan starts when the old one ends (a downgrade). */
    DEFERRED(ReplacementMode.DEFERRED),
}
