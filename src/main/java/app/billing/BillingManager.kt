/*
 * Wraps the Play Billing client for this app: it connects to the store, loads product details,
 * launches purchases and subscription changes, reads back what the user owns and acknowledges it.
 * connect() starts the connection and waits; stateListener records the outcome in connectionState
 * and then runs the connection callback. fetchProductDetails fills productDetailsCache, and
 * launchPurchaseFlow can only buy a product that is already in that cache, so products must be
 * fetched first. queryPurchases queries subscriptions and one-time items, acknowledges any not yet
 * acknowledged, and writes each group to purchaseApi.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import app.camera.CrashReporter
import com.android.billingclient.api.PendingPurchasesParams
import billingclient.BillingClientBuilder
import billingclient.ProductDetailsEntry
import billingclient.ProductDetailsParamsBuilder
import billingclient.PurchaseFlowBuilder
import billingclient.PurchaseToken
import app.ads.DelegatingCallback
import errors.BillingException
import listeners.PurchaseUpdateListener
import logging.Logger
import productparams.ProductParamsBuilder
import productquery.QueryProductsBuilder
import proration.ProrationMode
import purchasestore.PurchaseStore
import replacement.ReplacementBuilder
import subscriptionparams.ReplacementParams
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.datastore.preferences.protobuf.r0_2
import co.garrebex.mlstorekit.StoreProductType
import co.garrebex.mlstorekit.model.PassPurchase
import com.google.android.gms.common.api.internal.x_2
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.LinkedHashSet
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class BillingManager(val context: Context) {

    var connection: x_2? = null

    /**
     * Filled only by fetchProductDetails and searched by productId in launchPurchaseFlow. That
     * includes looking up the old subscription's entry to compare prices, so a product never
     * fetched cannot be bought.
     */
    val productDetailsCache = LinkedHashSet<ProductDetailsEntry>()

    /**
     * Runs on the IO dispatcher; it is used here to run the connection callback off the billing
     * callback thread.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    val purchaseListener = PurchaseUpdateListener(this, 7)

    val billingClient = BillingClientBuilder(context).apply {
        listener = DelegatingCallback(this@BillingManager, 27)
        // Pending purchases are enabled for one-time products only. Such purchases can come back
        // from queryPurchases before payment completes.
        pendingPurchases = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
    }.build()

    /**
     * Written by queryPurchases, one set of saved purchase strings for each product type.
     */
    val purchaseApi = PurchaseStore(context)

    /** Where the connection to the store stands. */
    val connectionState = ConnectionState()

    /** [connection] under the name the store manager sets it by: what runs after each (re)connection. */
    var connectionCallback: x_2?
        get() = connection
        set(value) {
            connection = value
        }

    // Callers waiting in connect() for the setup now under way.
    private val pendingSetups = CopyOnWriteArrayList<CompletableDeferred<BillingResult>>()

    /** Follows the connection: marks it up or down, then runs [connection] after a setup that succeeded. */
    val stateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Any response other than OK leaves the state down. connect() will then try again on
            // its next call.
            connectionState.isConnected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
            Logger.tag("MLStoreKit")
            CrashReporter.log()
            // Every caller suspended in connect() resumes with this same result. The list is
            // cleared so the next setup starts with no waiters.
            pendingSetups.forEach { it.complete(billingResult) }
            pendingSetups.clear()
            val callback = connection
            if (connectionState.isConnected && callback != null) {
                // Launched in scope rather than run inline, so the callback's work does not block
                // the billing client's callback.
                scope.launch { callback() }
            }
        }

        override fun onBillingServiceDisconnected() {
            // Callers waiting in connect() are not completed here; only onBillingSetupFinished
            // completes them.
            connectionState.isConnected = false
            Logger.tag("MLStoreKit")
            CrashReporter.logWarning()
        }
    }

    /** The connection to the store: up once a setup ended OK, down again when the service goes away. */
    class ConnectionState {
        /**
         * Written from the billing client's callback and read by connect() on another thread, so
         * each read sees the latest write.
         */
        @Volatile
        var isConnected: Boolean = false
    }

    /**
     * Connects to the store unless already connected, and answers how the setup ended (OK when it
     * is up).
     */
    suspend fun connect(): BillingResult {
        // When already up, connect() answers at once with a built OK result and does not call
        // startConnection.
        if (connectionState.isConnected) {
            return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        }
        val setup = CompletableDeferred<BillingResult>()
        // The waiter is registered before startConnection so that a setup finishing immediately
        // still finds it in pendingSetups.
        pendingSetups.add(setup)
        billingClient.startConnection(stateListener)
        return setup.await()
    }


    //PUBLIC

    /**
     * Acknowledges the purchase whose token is [sku] (the shrinker left this name); true when the
     * store took the acknowledgement. Play refunds a purchase not acknowledged within three days.
     */
    suspend fun isFeatureSupported(sku: String): Boolean {
        val params = PurchaseToken()
        params.value = sku
        val checkFeatureSupportResult = withContext(Dispatchers.IO) {
            // The purchase token goes through PurchaseToken.value into AcknowledgePurchaseParams.
            // The call runs on the IO dispatcher and suspends until the store answers.
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(params.value).build())
        }
        // 0 is BillingResponseCode.OK, so any other code, including an error already reported by
        // the store, gives false.
        return checkFeatureSupportResult.responseCode == 0
    }

    suspend fun launchPurchaseFlow(
        activity: Activity,
        productId: String,
        prorationMode: ProrationMode,
        accountId: String
    ) {
        // The error code 2 goes into the BillingException along with the message.
        val productDetailsEntry = productDetailsCache.find { it.productId == productId }
            ?: throw BillingException("$productId not found or function queryProducts wasn't called", 2)

        val billingFlowParamsBuilder = PurchaseFlowBuilder()
        // By default the flow carries update params with replacementMode 0 and isDefault set. A
        // subscription purchase overwrites them below with the old token and the chosen mode.
        val defaultUpdateParams = ReplacementParams(2)
        defaultUpdateParams.replacementMode = 0
        defaultUpdateParams.isDefault = true
        billingFlowParamsBuilder.subscriptionUpdateParams = defaultUpdateParams

        // Any type other than "subs", such as "inapp", is bought directly with no replacement of
        // an existing purchase.
        if (productDetailsEntry.productType != "subs") {
            val productDetailsParamsBuilder = ProductDetailsParamsBuilder()
            productDetailsParamsBuilder.setProductDetails(productDetailsEntry)
            billingFlowParamsBuilder.productDetailsParamsList =
                ArrayList(listOf(productDetailsParamsBuilder.build()))
        } else {
            // A subscription is bought here only as a change to an existing one. The first
            // purchase returned is the one replaced, and its token and first product id are used
            // below.
            val oldPurchases = withContext(Dispatchers.IO) {
                billingClient.queryPurchasesAsync(PurchaseToken().apply { value = "subs" }.build())
            }.purchasesList
            if (oldPurchases.isEmpty()) {
                throw BillingException("Old purchase not found to process")
            }
            val oldToken = oldPurchases.first().purchaseToken

            var deferredPurchaseFlowProrationMode: ProrationMode = prorationMode
            // Only the first offer is used. When it has no offer token, the params are built
            // without one.
            val subscriptionOfferToken =
                productDetailsEntry.subscriptionOfferDetails?.firstOrNull()?.offerToken

            val productDetailsParamsBuilder = ProductDetailsParamsBuilder()
            productDetailsParamsBuilder.setProductDetails(productDetailsEntry)
            if (!subscriptionOfferToken.isNullOrEmpty()) {
                if (TextUtils.isEmpty(subscriptionOfferToken)) {
                    throw IllegalArgumentException("offerToken can not be empty")
                }
                productDetailsParamsBuilder.offerToken = subscriptionOfferToken
            }
            val productDetailsParams = productDetailsParamsBuilder.build()

            val skuOld = oldPurchases.first().products.firstOrNull()
            // The old product's price is known only if its details were fetched into the cache. If
            // they were not, the caller's prorationMode is kept as given.
            val oldEntry = productDetailsCache.find { it.productId == skuOld }
            if (oldEntry != null) {
                val billingPricingPhaseList =
                    oldEntry.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                val lastPricingPhaseOldPurchase = billingPricingPhaseList?.lastOrNull()
                // Prices are taken from the last pricing phase of each product's first offer, in
                // micros, with 0 when any part is missing. For example, an old price of 9990000
                // and a new price of 4990000 switch the mode to DEFERRED, so a downgrade waits for
                // the current period to end.
                val currentPricingPhasePriceMillis = lastPricingPhaseOldPurchase?.priceAmountMicros ?: 0L

                val currentPricingPhase =
                    productDetailsEntry.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
                val newPricingPhasePriceMillis = currentPricingPhase?.priceAmountMicros ?: 0L

                //if new pricing phase is smaller -> deferred mode
                if (newPricingPhasePriceMillis < currentPricingPhasePriceMillis) {
                    deferredPurchaseFlowProrationMode = ProrationMode.DEFERRED
                }
            }

            billingFlowParamsBuilder.productDetailsParamsList = ArrayList(listOf(productDetailsParams))
            // The mode's value is what goes into the replacement params.
            val replacementMode = deferredPurchaseFlowProrationMode.value

            // Exactly one of the old purchase token or an external transaction id must be given
            val hasOldPurchase = !(TextUtils.isEmpty(oldToken) && TextUtils.isEmpty(null))
            val noExternalTransactionId = TextUtils.isEmpty(null)
            if (hasOldPurchase && !noExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            // No external transaction id is passed here, so this check throws only when the old
            // purchase token is empty.
            if (!hasOldPurchase && noExternalTransactionId) {
                throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
            }

            val replacementBuilder = ReplacementBuilder()
            replacementBuilder.oldPurchaseToken = oldToken
            replacementBuilder.replacementMode = replacementMode
            // The replacement rule is copied from ReplacementBuilder into a fresh
            // ReplacementParams, which replaces the default params set at the start.
            val billingReplaceRule = ReplacementParams(2)
            billingReplaceRule.oldPurchaseToken = replacementBuilder.oldPurchaseToken
            billingReplaceRule.replacementMode = replacementBuilder.replacementMode
            billingFlowParamsBuilder.subscriptionUpdateParams = billingReplaceRule
        }

        if (accountId.isNotEmpty()) {
            billingFlowParamsBuilder.obfuscatedAccountId = accountId
        }
        val flowParams = billingFlowParamsBuilder.build()

        // Launching the billing flow opens the store's UI over the activity, so it is switched to
        // the main thread. Its BillingResult is not returned, and the purchase outcome arrives
        // through the client's purchase listener.
        withContext(Dispatchers.Main) {
            billingClient.launchBillingFlow(activity, flowParams)
        }
    }

    suspend fun queryPurchases(): List<PassPurchase> {
        val subsParams = PurchaseToken().apply { value = "subs" }.build()
        val inAppParams = PurchaseToken().apply { value = "inapp" }.build()
        // The two queries run one after the other, subscriptions first, and both must return
        // before either is checked.
        val subsResult = withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(subsParams)
        }
        val inAppResult = withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(inAppParams)
        }
        // A failed query tells nothing about what the user owns, so it must not read as "no
        // purchases" (that would take away what was bought).
        for (result in listOf(subsResult.billingResult, inAppResult.billingResult)) {
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                throw BillingException("Purchases could not be queried: ${result.debugMessage}", result.responseCode)
            }
        }
        val results = listOf(
            PassPurchase(StoreProductType.SUBSCRIPTION, subsResult.purchasesList),
            PassPurchase(StoreProductType.ONETIME, inAppResult.purchasesList)
        )

        for (item in results) {
            // Unacknowledged purchases are acknowledged one at a time and the boolean result is
            // ignored. A failed acknowledgement does not stop the purchases from being saved.
            for (purchase in item.purchases) {
                if (purchase.isAcknowledged) continue
                isFeatureSupported(purchase.purchaseToken)
            }

            // Store each purchase as its JSON data and signature
            val savedPurchases = item.purchases.map { purchase ->
                val json = JSONObject()
                json.put("jsonData", purchase.originalJson)
                json.put("signature", purchase.signature)
                json.toString()
            }.toSet()
            purchaseApi.store.update(item.productType, savedPurchases)
        }

        // The subscription group always comes first, then one-time purchases, each holding the
        // purchase lists as the store returned them.
        return results
    }

    suspend fun fetchProductDetails(subsSkus: ArrayList<String>, inAppSkus: List<String>): List<Any?> {
        // With no ids at all, it returns an empty list without querying the store.
        if (inAppSkus.size + subsSkus.size == 0) {
            Logger.tag("MLStoreKit")
            CrashReporter.log()
            return emptyList()
        }

        var productDetailResultSubs: List<Any?> = emptyList()
        if (subsSkus.isNotEmpty()) {
            val queryBuilder = QueryProductsBuilder(28)
            // Each id becomes a product param with type "subs". All of them go into a single
            // query.
            val skuList = subsSkus.map { sku ->
                val productBuilder = ProductParamsBuilder(2)
                productBuilder.productId = sku
                productBuilder.productType = "subs"
                productBuilder.build()
            }
            queryBuilder.setProductList(skuList)
            val queryParams = queryBuilder.build()
            val result = withContext(Dispatchers.IO) {
                billingClient.queryProductDetails(queryParams)
            }
            Logger.tag("MLStoreKit")
            Objects.toString(result.productDetailsList?.map { it.productId })
            CrashReporter.log()

            val productDetailsList = result.productDetailsList
            if (productDetailsList != null) {
                // Only a non-null details list fills the cache. Each entry is then mapped through
                // r0_2.u for the returned list.
                productDetailsCache.addAll(productDetailsList)
                productDetailResultSubs = productDetailsList.map { r0_2.u(it) }
            }
        }

        // With no in-app ids, only the subscription results are returned.
        if (inAppSkus.isEmpty()) return emptyList<Any?>() + productDetailResultSubs

        val queryInAppsBuilder = QueryProductsBuilder(28)
        val productParamsInApps = inAppSkus.map { sku ->
            val productBuilder = ProductParamsBuilder(2)
            productBuilder.productId = sku
            productBuilder.productType = "inapp"
            productBuilder.build()
        }
        queryInAppsBuilder.setProductList(productParamsInApps)
        val queryInApps = queryInAppsBuilder.build()
        val productDetailResultInApps = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(queryInApps)
        }
        Logger.tag("MLStoreKit")
        Objects.toString(productDetailResultInApps.productDetailsList?.map { it.productId })
        CrashReporter.log()

        var productDetailResultInAppEntry: List<Any?> = emptyList()
        val productDetailListInApps = productDetailResultInApps.productDetailsList
        if (productDetailListInApps != null) {
            productDetailsCache.addAll(productDetailListInApps)
            productDetailResultInAppEntry = productDetailListInApps.map { r0_2.u(it) }
        }

        // In-app results come before subscription results in the returned list. A null list from
        // either query adds nothing.
        return productDetailResultInAppEntry + productDetailResultSubs
    }

    /**
     * Acknowledges the purchase with [purchaseToken]; true when the store took it. The purchase
     * step (ContinuationBody kind 13) calls [isFeatureSupported] by this name.
     */
    suspend fun acknowledge(purchaseToken: String): Boolean = isFeatureSupported(purchaseToken)
}
