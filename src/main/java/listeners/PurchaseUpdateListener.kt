package listeners

import app.billing.BillingManager
import app.startup.StorekitManager

/**
 * The billing manager's purchase listener. [b] is whom it tells, the store manager, which sets
 * itself here when it is built; the purchase steps reach the store manager through [b]
 * (FlashActionCoroutine, DelegatingCallback's cancel branch) and report a failed purchase with
 * [f]. [kind] is the number the shrinker gave this listener among the classes it merged.
 */
class PurchaseUpdateListener(
    @Suppress("unused") private val billing: BillingManager,
    @Suppress("unused") private val kind: Int,
) {
    @JvmField
    @Volatile
    var b: Any? = null

    /** A purchase failed: the store answered with an error, or the purchase could not be acknowledged. */
    fun f() {
        val manager = b as StorekitManager
        manager.purchaseStateFlow.value = StorekitManager.PurchaseState.PurchaseError("")
    }
}
