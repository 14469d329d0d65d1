package billing

import android.app.Activity
import app.billing.BillingManager
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the purchase screen for [params] on [activity] (run on the main thread, as Play Billing
 * requires); answers whether the screen could be opened. [kind] is the number the shrinker gave
 * this body among the suspend lambdas it merged; it changes nothing here.
 */
class BillingFlowTask(
    private val manager: BillingManager,
    private val activity: Activity,
    private val params: BillingFlowParams,
    // The slot of the coroutine that created the task; a task needs none, callers pass null.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> BillingResult {
    override suspend fun invoke(scope: CoroutineScope): BillingResult =
        manager.billingClient.launchBillingFlow(activity, params)
}
