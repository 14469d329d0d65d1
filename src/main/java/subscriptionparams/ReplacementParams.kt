package subscriptionparams

import com.android.billingclient.api.BillingFlowParams

/**
 * The plan-change part of a purchase flow. [isDefault] marks the params a flow starts with (no
 * change), which are not sent. [kind] is the number the shrinker gave this class among the classes
 * it merged; it changes nothing here.
 */
class ReplacementParams(@Suppress("unused") private val kind: Int) {
    var oldPurchaseToken: String? = null
    var replacementMode: Int = 0
    var isDefault: Boolean = false

    fun build(): BillingFlowParams.SubscriptionUpdateParams =
        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
            .setOldPurchaseToken(oldPurchaseToken)
            .setSubscriptionReplacementMode(replacementMode)
            .build()
}
