package app.feature.suspend

import app.billing.BillingManager
import async.CoroutineHelper
import com.android.billingclient.api.Purchase
import dispatch.MainDispatcher
import logging.Logger
import purchases.PurchaseUpdateTask
import tracing.Trace
import java.util.Objects

/**
 * Suspend blocks selected by [kind]; each kind runs one of the bodies below on its captured values.
 * In the build: kind 13, the purchase step; the other kinds wait in ContinuationBodyUnbuilt.
 */
@Suppress("UNCHECKED_CAST")
class ContinuationBody private constructor(
    private val kind: Int,
    private val extra: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    /**
     * extra and first are null in this form.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(kind, null, null, second, third)

    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        13 -> processPurchases()
        // The other kinds' bodies need classes that exist nowhere; they wait in ContinuationBodyUnbuilt.
        else -> throw IllegalStateException("ContinuationBody kind $kind is not in the build")
    }

    private suspend fun processPurchases(): Any? {
        val billing = third as BillingManager
        for (purchase in second as List<Purchase>) {
            Logger.tree.tag("MLStoreKit")
            Objects.toString(purchase)
            Trace.debug()
            if (!purchase.isAcknowledged) {
                billing.acknowledge(purchase.purchaseToken)
            }
            // 1 is Purchase.PurchaseState.PURCHASED in Play Billing; pending purchases are not
            // forwarded.
            if (purchase.purchaseState == 1) {
                val acknowledged = if (!purchase.isAcknowledged) {
                    billing.acknowledge(purchase.purchaseToken) as Boolean
                } else {
                    true
                }
                CoroutineHelper.withContext(
                    MainDispatcher.dispatcher,
                    PurchaseUpdateTask(acknowledged, billing, purchase, null, 1),
                )
            }
        }
        return Unit
    }
}
