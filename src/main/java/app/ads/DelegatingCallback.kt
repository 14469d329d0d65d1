/*
 * Receives purchase-update results from the billing client and routes them by response code. Code
 * 0 with a non-empty purchase list starts a coroutine on the BillingManager's scope. Code 1
 * records the purchase flow as a "purchase_cancel" analytics event and resets the view model's
 * status. Any other code logs an error and calls the manager's purchase listener. [target] is cast
 * to BillingManager on every call, so it must be one.
 */
package app.ads

import analytics.Analytics
import billing.BillingResult
import billing.PurchasesListener
import app.billing.BillingManager
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.p0_2
import coroutines.Launcher
import events.AnalyticsEvent
import jobs.CoroutineBlock
import jsonformat.JsonElement
import jsonformat.JsonFormat
import logging.Logging
import logtree.LogTree
import maputils.MapUtils
import purchases.PurchaseDto
import serialization.MapSerializer
import serialization.StringSerializer
import app.startup.IdleState
import store.JsonConfig
import store.PurchaseViewModel

/**
 * One class that implements many callback interfaces. Each override forwards to [target];
 * where one interface serves several callers, [kind] selects the behaviour.
 * In the build: the billing client's purchases listener (kind 27, [target] the BillingManager);
 * the other callbacks wait in DelegatingCallbackUnbuilt.
 */
class DelegatingCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : PurchasesListener {

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val billing = target as BillingManager
        val code = result.responseCode
        if (code != 0) {
            // Codes other than 0 and 1 end here. With no listener set, only the error is logged.
            if (code != 1) {
                Logging.tree.tag("MLStoreKit")
                LogTree.logError()
                val listener = billing.purchaseListener
                if (listener != null) {
                    listener.f()
                    return
                }
            } else {
                val tree = Logging.tree
                tree.tag("MLStoreKit")
                LogTree.logInfo()
                val listener = billing.purchaseListener
                // With no listener, code 1 only logs at info level.
                if (listener != null) {
                    tree.tag("StorekitManager")
                    LogTree.logDebug()
                    val viewModel = listener.b as PurchaseViewModel
                    val dto = viewModel.purchaseFlow
                    val encoded = JsonConfig.json.encodeToString(PurchaseDto.serializer(), dto)
                    // Encodes the DTO to JSON and decodes it back as a string-keyed map of JSON
                    // elements, so each serialized field becomes one event parameter.
                    val decoded = JsonFormat.Default.decodeFromString(
                        MapSerializer(StringSerializer.INSTANCE, JsonElement.serializer(), 1),
                        encoded
                    ) as Map<*, *>
                    val converted = LinkedHashMap<Any?, Any?>(MapUtils.mapCapacity(decoded.size))
                    for (entry in decoded.entries) {
                        converted[entry.key] = p0_2.k(entry.value as JsonElement)
                    }
                    val params = MapUtils.toMutableMap(converted)
                    // The nested "extra" entry is dropped, and dto.extra is merged in flat. Where
                    // its keys match a serialized field, the dto.extra value wins.
                    params.remove("extra")
                    params.putAll(dto.extra)
                    Analytics.logEvent(AnalyticsEvent("purchase_cancel", params))
                    val state = viewModel.statusFlow
                    // Compare-and-set retry loop: the status becomes IdleState whatever its prior
                    // value, even if another thread changes it in between.
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(current, IdleState.INSTANCE))
                }
            }
        } else {
            // A null or empty purchase list launches nothing.
            val collection = purchases as Collection<*>?
            if (collection != null && !collection.isEmpty()) {
                Launcher.launch(billing.scope, null, CoroutineBlock(purchases, billing, null, 13), 3)
            }
        }
    }
}
