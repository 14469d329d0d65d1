/*
 * Keeps the app's view of the store in step with the billing manager. initStoreKit connects and
 * calls loadProducts, which fetches product details for the remote-config ids. refreshProducts
 * then matches those details against three remote-config catalogues and turns the user's purchases
 * into one PurchaseType. Every writer replaces the state field with a copy and then publishes it
 * to stateFlow; statusFlow tracks the startup stage and purchaseStateFlow the latest purchase or
 * restore. processPurchase also writes the premium and remove-ads flags to the data store, and
 * launchPurchaseFlow needs the product to be in the billing manager's productDetailsCache,
 * otherwise it throws.
 */
package app.startup

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.datastore.preferences.core.edit
import billing.BillingFlowTask
import app.billing.BillingManager
import app.art.ui.MultiComparator
import co.garrebex.base.data.remote_config.RemoteConfigSubscription
import co.garrebex.mlstorekit.model.StoreProduct
import com.google.android.gms.common.api.internal.x_2
import com.google.android.gms.internal.play_billing.p0_2
import errors.StoreException
import eventparams.PurchaseEventParams
import events.AnalyticsEvent
import java.util.ArrayList
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import lambdas.SuspendCaseLambda
import app.camera.CrashReporter
import remoteconfig.IntroSubscriptionItemsType
import app.remoteconfig.RemoteConfigValues
import remoteconfig.RemoveAdsItemsType
import remoteconfig.SubscriptionItemsType
import app.remoteconfig.SubscriptionPackage
import billingclient.PurchaseFlowBuilder
import storage.FlagEditor
import storage.LocalStorage
import storage.dataStore
import timber.log.Timber
import billingclient.ProductDetailsParamsBuilder
import com.android.billingclient.api.BillingClient
import errors.BillingException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.StateFlow
import subscriptionparams.ReplacementParams

/**
 * The store as the app sees it: the catalogue's products matched to the store's, the user's
 * purchases, and from them the premium and remove-ads flags ([stateReader], saved in LocalStorage).
 */
class StorekitManager(
    val context: Context,
    val storeConfig: LocalStorage,
    val productRepository: BillingManager
) {

    /**
     * Scope on the IO dispatcher; processPurchase launches work from it onto the main dispatcher,
     * and no code in this class cancels it.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The latest snapshot. Each change is made in two steps: a copy is assigned here, then pushed
     * with stateFlow.update { state }, so stateReader shows a change only after the second step.
     */
    var state = StorekitState(
        isPremium = false,
        isRemoveAds = false,
        introSubscriptionPackages = emptyList(),
        subscriptionPackages = emptyList(),
        removeAdsPackages = emptyList(),
        purchased = null,
        errorInit = false,
        allProductDetails = emptyList()
    )

    /**
     * Starts from the initial snapshot above; callers collect stateReader, the read-only view.
     */
    val stateFlow = MutableStateFlow(state)
    val stateReader = stateFlow.asStateFlow()

    /**
     * Stays Idle until initStoreKit sets Loading, then becomes Ready or Error.
     */
    val statusFlow = MutableStateFlow<StoreState>(IdleState.INSTANCE)
    val statusReader = statusFlow.asStateFlow()

    /**
     * Serialized into the purchase_start analytics event by launchPurchaseFlow; screens replace it
     * through purchaseParams before launching a purchase.
     */
    var purchaseFlow =
        PurchaseEventParams()

    /**
     * Handed to the billing manager as its connectionCallback when setConnected(false) restarts
     * the connection.
     */
    val resetCallback: x_2 = x_2(this, 20)

    /** How the latest purchase or restore went, for the purchase screens ([purchaseReader]). */
    sealed class PurchaseState {
        // The initial value, before any purchase or restore has run.
        object NotStart : PurchaseState()
        // Set by both launchPurchase and restorePurchases before they reach the store.
        object InProgress : PurchaseState()
        object Success : PurchaseState()
        // Holds the exception message, or an empty string when the exception had none.
        data class PurchaseError(val message: String) : PurchaseState()
        // Set by restorePurchases once hasPremium returns, even when the resolved type is Free.
        object RestoredSuccess : PurchaseState()
        data class RestoreError(val message: String) : PurchaseState()
    }

    val purchaseStateFlow = MutableStateFlow<PurchaseState>(PurchaseState.NotStart)
    val purchaseReader: StateFlow<PurchaseState> = purchaseStateFlow.asStateFlow()

    /** [statusReader] under the name the subscription screen uses. */
    val storeKitState: StateFlow<StoreState> get() = statusReader

    /** [purchaseFlow] under the name the subscription screen sets it by: the params of purchase events. */
    var purchaseParams: PurchaseEventParams
        get() = purchaseFlow
        set(value) {
            purchaseFlow = value
        }

    /** The billing manager, under the name plan changes reach it by. */
    val purchaseHelper: BillingManager get() = productRepository

    init {
        // The purchase steps (DelegatingCallback kind 27, FlashActionCoroutine) reach this
        // manager through the billing manager's purchase listener.
        productRepository.purchaseListener.b = this
    }

    /**
     * Starts the store: connects to it, loads the catalogue's products and reads the purchases
     * (which set the premium and remove-ads flags). The store screens follow [statusReader].
     */
    suspend fun initStoreKit() {
        // Loading is published before connecting, and every path below replaces it.
        statusFlow.value = LoadingState.INSTANCE
        val setup = productRepository.connect()
        // A non-OK setup code ends startup: errorInit is set and published, status becomes Error,
        // and no products are fetched.
        if (setup.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.tag("StorekitManager")
            CrashReporter.e()
            state = state.copy(errorInit = true)
            // The lambda ignores the old value and stores the field's current snapshot.
            stateFlow.update { state }
            statusFlow.value = ErrorState.INSTANCE
            return
        }
        // loadProducts returns false on any failure other than cancellation, which becomes Error
        // here.
        statusFlow.value = if (loadProducts()) ReadyState.INSTANCE else ErrorState.INSTANCE
    }

    /**
     * Loads the products of the remote-config catalogue and the user's purchases; false (with
     * errorInit set) when the store could not give them.
     */
    suspend fun loadProducts(): Boolean {
        // One-time ids are the catalogue iaps plus the remove-ads ids, with duplicates dropped;
        // for example, iaps [a, b] and remove-ads [b, c] give [a, b, c].
        val oneTime = (RemoteConfigValues.productConfig().iaps + RemoteConfigValues.removeAdsProductIds()).distinct()
        // Subscription ids that are also one-time ids are dropped, so each id is requested as one
        // type only; subscriptions [c, d] with the list above leave [d].
        val subscriptions = RemoteConfigValues.productConfig().subscriptions.filter { it !in oneTime }.distinct()
        return try {
            val products = productRepository.fetchProductDetails(ArrayList(subscriptions), oneTime)
                .filterIsInstance<StoreProduct>()
            // errorInit is cleared before refreshProducts, so a successful retry after a failed
            // start removes the error.
            state = state.copy(allProductDetails = products, errorInit = false)
            stateFlow.update { state }
            refreshProducts(products)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("StorekitManager")
            CrashReporter.e()
            state = state.copy(errorInit = true)
            stateFlow.update { state }
            false
        }
    }

    /** Loads the products and purchases again (connecting first when needed). */
    suspend fun refreshSubscriptions() {
        // A failed connection changes nothing: no state, status or error is published.
        if (productRepository.connect().responseCode == BillingClient.BillingResponseCode.OK) {
            // The Boolean result is dropped, so statusFlow is not updated here even when loading
            // fails.
            loadProducts()
        }
    }

    /** Reads the user's purchases again and applies them; the outcome goes to [purchaseReader]. */
    suspend fun restorePurchases() {
        purchaseStateFlow.value = PurchaseState.InProgress
        try {
            val setup = productRepository.connect()
            if (setup.responseCode != BillingClient.BillingResponseCode.OK) {
                // A failed connection is thrown so that it ends in RestoreError carrying the
                // store's debug message.
                throw BillingException("The store could not be reached: ${setup.debugMessage}", setup.responseCode)
            }
            // Re-reads the purchases and applies them to the flags and the state; the Boolean
            // result is not needed here.
            hasPremium()
            purchaseStateFlow.value = PurchaseState.RestoredSuccess
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("StorekitManager")
            CrashReporter.e()
            purchaseStateFlow.value = PurchaseState.RestoreError(e.message.orEmpty())
        }
    }

    /** Opens the purchase screen for [subscriptionPackage]; the outcome goes to [purchaseReader]. */
    suspend fun launchPurchase(subscriptionPackage: SubscriptionPackage, activity: Activity) {
        purchaseStateFlow.value = PurchaseState.InProgress
        try {
            launchPurchaseFlow(activity, subscriptionPackage.storePackage.productId, "")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("StorekitManager")
            CrashReporter.e()
            purchaseStateFlow.value = PurchaseState.PurchaseError(e.message.orEmpty())
        }
    }


    /**
     * Parses the three remote-config catalogues and matches each against productInfo. It then
     * resolves and applies the purchases before publishing the package lists.
     */
    suspend fun refreshProducts(productInfo: List<StoreProduct>) {
        Timber.tag("StorekitManager")
        productInfo.map { it.name }.toString()
        CrashReporter.i()

        // A catalogue that fails to parse becomes an empty list instead of failing the refresh;
        // the two catalogues below work the same way.
        val subscriptions: List<RemoteConfigSubscription> = try {
            val json = RemoteConfigValues.remoteConfig().getString("subscription_items")
            val type = SubscriptionItemsType().type
            RemoteConfigValues.gson.fromJson(json, type)
        } catch (e: Exception) {
            Timber.tag(RemoteConfigValues.TAG)
            CrashReporter.e()
            emptyList()
        }
        val matchedSubs = matchSubscriptions(subscriptions, productInfo)

        val intro: List<RemoteConfigSubscription> = try {
            val json = RemoteConfigValues.remoteConfig().getString("intro_subscription_items")
            val type = IntroSubscriptionItemsType().type
            RemoteConfigValues.gson.fromJson(json, type)
        } catch (e: Exception) {
            Timber.tag(RemoteConfigValues.TAG)
            CrashReporter.e()
            emptyList()
        }
        val matchedIntro = matchSubscriptions(intro, productInfo)

        val removeAdsItems: List<RemoteConfigSubscription> = try {
            val json = RemoteConfigValues.remoteConfig().getString("remove_ads_items")
            val type = RemoveAdsItemsType().type
            RemoteConfigValues.gson.fromJson(json, type)
        } catch (e: Exception) {
            Timber.tag(RemoteConfigValues.TAG)
            CrashReporter.e()
            emptyList()
        }
        val matchedRemoveAds = matchSubscriptions(removeAdsItems, productInfo)

        // Purchases are applied first, so the flags are published before the package lists, which
        // come in a second publish.
        val purchaseType = resolvePurchaseType()
        processPurchase(purchaseType)

        processPurchaseAll(matchedSubs, matchedIntro, matchedRemoveAds)
    }

    /**
     * Replaces only the three package lists and leaves the flags, the purchase and the product
     * details untouched.
     */
    private fun processPurchaseAll(
        subscriptions: List<SubscriptionPackage>,
        intro: List<SubscriptionPackage>,
        removeAds: List<SubscriptionPackage>
    ) {
        state = state.copy(
            introSubscriptionPackages = intro,
            subscriptionPackages = subscriptions,
            removeAdsPackages = removeAds
        )
        stateFlow.update { state }
    }


    /**
     * Sorts the items and keeps those whose isActive is exactly true, so null or false are
     * dropped. Each kept item is paired with the first store product that has the same productId,
     * and items with no match are dropped. For example, items A (active), B (inactive) and C
     * (active), with a store product only for A, yield one package for A.
     */
    fun matchSubscriptions(
        items: List<RemoteConfigSubscription>,
        storeProducts: List<StoreProduct>
    ): ArrayList<SubscriptionPackage> {
        return items
            .sortedWith(MultiComparator(17))
            .filter { it.isActive == true }
            .mapNotNullTo(ArrayList()) { item ->
                storeProducts.find { it.productId == item.productId }?.let { storeProduct ->
                    SubscriptionPackage(storeProduct, item)
                }
            }
    }

    /**
     * Both data store flags are written on every call: the first edit is true only for Premium and
     * the second only for RemoveAds, so Free clears both.
     */
    suspend fun processPurchase(
        purchaseType: PurchaseType,
    ) {
        val storeContext = storeConfig.context
        storeContext.dataStore.edit(FlagEditor(purchaseType == PurchaseType.Premium, null, 0))
        storeContext.dataStore.edit(FlagEditor(purchaseType == PurchaseType.RemoveAds, null, 2))

        // Free clears both flags in the state too, so a purchase that ended stops counting at once.
        if (purchaseType == PurchaseType.Free) {
            state = state.copy(isPremium = false, isRemoveAds = false)
            stateFlow.update { state }
            return
        }
        // Launched without waiting, so it may run before or after the state below is published.
        scope.launch(Dispatchers.Main, block = SuspendCaseLambda(2, null, 11))
        // purchased takes the first entry of a fresh query. That entry need not be the one
        // resolvePurchaseType chose, because resolvePurchaseType picks the first entry with a
        // non-empty purchase list.
        val purchases = productRepository.queryPurchases()
        // At most one flag can be true, because both come from the same single type.
        state = state.copy(
            isPremium = purchaseType == PurchaseType.Premium,
            isRemoveAds = purchaseType == PurchaseType.RemoveAds,
            purchased = purchases.firstOrNull()
        )
        stateFlow.update { state }
    }

    /**
     * With true, an existing connection only re-queries purchases (the result is dropped);
     * otherwise a connection is started. With false, the callback is swapped, cached product
     * details are cleared and a connection is started, so launchPurchaseFlow throws until details
     * are fetched again.
     */
    suspend fun setConnected(connected: Boolean) {
        val manager = productRepository
        if (connected) {
            if (manager.connectionState.isConnected) manager.queryPurchases()
            else manager.billingClient.startConnection(manager.stateListener)
            return
        }
        manager.connectionCallback = resetCallback
        manager.productDetailsCache.clear()
        manager.billingClient.startConnection(manager.stateListener)
    }

    suspend fun launchPurchaseFlow(activity: Activity, productId: String, offerId: String) {
        Timber.tag("StorekitManager")
        CrashReporter.d()

        val manager = productRepository
        // Looked up only in the cache that an earlier fetch filled; a miss throws StoreException
        // with code 2.
        val product = manager.productDetailsCache.firstOrNull { it.productId == productId }
            ?: throw StoreException("$productId not found or function queryProducts wasn't called", 2)

        // Subscriptions use the first offer's token, while one-time products and subscriptions
        // without offers get none.
        val offerToken =
            if (product.productType == "subs") {
                product.subscriptionOfferDetails?.firstOrNull()?.offerToken
            } else null

        val flowParamsBuilder = PurchaseFlowBuilder()
        val updateParamsBuilder = ReplacementParams(2)
        updateParamsBuilder.replacementMode = 0
        updateParamsBuilder.isDefault = true
        flowParamsBuilder.subscriptionUpdateParams = updateParamsBuilder
        val productParamsBuilder = ProductDetailsParamsBuilder()
        productParamsBuilder.setProductDetails(product)
        // A null token is simply left unset, but an empty one is rejected.
        if (offerToken != null) {
            if (TextUtils.isEmpty(offerToken)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            productParamsBuilder.offerToken = offerToken
        }
        val productParamsList = listOf(productParamsBuilder.build())
        flowParamsBuilder.productDetailsParamsList = ArrayList(productParamsList)
        if (offerId.isNotEmpty()) {
            flowParamsBuilder.obfuscatedAccountId = offerId
        }
        val flowParams = flowParamsBuilder.build()
        // BillingFlowTask runs on the main dispatcher. The analytics event below is logged only
        // after it returns, so a launch that throws logs nothing.
        withContext(Dispatchers.Main, BillingFlowTask(manager, activity, flowParams, null, 1))

        // Flatten the event params into a map; the "extra" entries are merged in at top level
        val dto = purchaseFlow
        // Encoded with JsonConfig.json and decoded back as a map of JSON elements; each value is
        // then passed through p0_2.k.
        val encoded = JsonConfig.json.encodeToString(PurchaseEventParams.serializer(), dto)
        val fields = Json.decodeFromString(MapSerializer(String.serializer(), JsonElement.serializer()), encoded)
            .mapValues { p0_2.k(it.value) }
            .toMutableMap()
        // The extra entries overwrite any top-level field that has the same key.
        fields.remove("extra")
        fields.putAll(dto.extra)
        Analytics.logEvent(AnalyticsEvent("purchase_start", fields))
    }


    /**
     * True for both Premium and RemoveAds, since only Free gives false; the type is also applied
     * through processPurchase.
     */
    suspend fun hasPremium(): Boolean {
        val type = resolvePurchaseType()
        val result = type != PurchaseType.Free
        processPurchase(type)
        return result
    }

    /**
     * Only the first purchase group that has any purchases is checked. Premium wins if any
     * purchase's first non-empty product id is a subscription or iap id; otherwise RemoveAds
     * applies if such an id is a remove-ads id; otherwise the result is Free. A group that holds
     * both a remove-ads purchase and a subscription purchase gives Premium.
     */
    suspend fun resolvePurchaseType(): PurchaseType {
        val purchases = productRepository.queryPurchases()

        val purchase = purchases.firstOrNull { it.purchases.isNotEmpty() }
        if (purchase != null) {
            Timber.tag("StorekitManager")
            val productType = purchase.productType
            purchase.purchases.first().originalJson
            Objects.toString(productType)
            CrashReporter.d()
        } else {
            Timber.tag("StorekitManager")
            CrashReporter.d()
        }

        return when {
            purchase == null -> PurchaseType.Free
            purchase.purchases.any { p1 ->
                val id = p1.products.firstOrNull { !it.isNullOrEmpty() }
                id != null && (RemoteConfigValues.productConfig().subscriptions.contains(id) ||
                    RemoteConfigValues.productConfig().iaps.contains(id))
            } -> PurchaseType.Premium
            purchase.purchases.any { p ->
                val id = p.products.firstOrNull { !it.isNullOrEmpty() }
                id != null && RemoteConfigValues.removeAdsProductIds().contains(id)
            } -> PurchaseType.RemoveAds
            else -> PurchaseType.Free
        }
    }
}
