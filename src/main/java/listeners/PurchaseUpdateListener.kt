package listeners

import app.billing.BillingManager
import com.android.billingclient.api.Purchase

/** Handles the outcome of purchase flows; the store manager is one. */
interface PurchaseOutcomeHandler {
    /** [purchase] is bought and acknowledged. */
    fun onPurchased(purchase: Purchase)

    /** The user left the purchase screen without buying. */
    fun onPurchaseCanceled()

    /** The flow failed with Play Billing's [code], or the purchase could not be acknowledged. */
    fun onPurchaseFailed(code: Int, message: String)
}

/**
 * Carries the outcome of purchase flows from [billing] to [owner], which the store manager sets
 * when it starts; until then outcomes are only logged by [billing]. [kind] is the number the
 * shrinker gave this listener among the classes it merged; it changes nothing here.
 */
class PurchaseUpdateListener(val billing: BillingManager, @Suppress("unused") private val kind: Int) {
    @Volatile
    var owner: PurchaseOutcomeHandler? = null

    fun onPurchased(purchase: Purchase) {
        owner?.onPurchased(purchase)
    }

    fun onCanceled() {
        owner?.onPurchaseCanceled()
    }

    fun onFailed(code: Int, message: String) {
        owner?.onPurchaseFailed(code, message)
    }
}
