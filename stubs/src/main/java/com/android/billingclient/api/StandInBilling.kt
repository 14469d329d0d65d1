// Stands in for Google Play's store behind the Play Billing library (not the real library): a store on
// this machine that knows the products of the app's remote-config catalogue and the purchases of
// one account. The account starts with no purchases, and nothing in the app can buy: a purchase
// flow ends as if the user closed the purchase screen. Only a test can give the account a purchase
// (StandInBilling.grantPurchase) or let the next purchase flow end paid (payNextPurchase).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

/**
 * The store the stand-in billing clients talk to, shared by the whole process as Play's store is
 * shared by the apps of one account.
 *
 * Products: every product id asked for is listed, with details worked out from the id and from the
 * app's catalogue in remote config (`subscription_items`, `intro_subscription_items`,
 * `remove_ads_items`, `countdown_offer_sub`): a subscription bills every week, month or year (the
 * item's `timeUnit`, else a word in the id, else monthly) and starts with the item's `dayTrial`
 * free days; prices are plain stand-in prices in USD ([priceMicros]).
 *
 * Purchases: none, unless a test calls [grantPurchase] or [payNextPurchase].
 */
object StandInBilling {

    /** A purchase the account holds. */
    private class OwnedPurchase(
        val productId: String,
        val productType: String,
        val purchaseToken: String,
        val orderId: String,
        val purchaseTime: Long,
    ) {
        @Volatile
        var acknowledged = false
    }

    private val owned = CopyOnWriteArrayList<OwnedPurchase>()
    private val connectedClients = CopyOnWriteArraySet<StandInBillingClient>()
    private val purchaseNumber = AtomicInteger()

    // The remote-config keys whose JSON lists (or single object) name the products the app sells.
    private val catalogueKeys = listOf(
        "subscription_items", "intro_subscription_items", "remove_ads_items", "countdown_offer_sub",
    )

    /**
     * FOR TESTS ONLY: nothing in the app may call this. Gives the account a purchase of
     * [productId] (bought now, not yet acknowledged), as if the user had bought it outside the app,
     * and tells every connected client's PurchasesUpdatedListener at once, on the caller's thread.
     * With [tellApp] false the purchase was made on another device: the app learns of it only when
     * it reads the purchases again (a restore).
     */
    @JvmStatic
    @JvmOverloads
    fun grantPurchase(productId: String, productType: String = BillingClient.ProductType.SUBS, tellApp: Boolean = true) {
        val number = purchaseNumber.incrementAndGet()
        val purchase = OwnedPurchase(
            productId = productId,
            productType = productType,
            purchaseToken = "standin-token-$number-$productId",
            orderId = String.format(Locale.US, "GPA.0000-0000-0000-%05d", number),
            purchaseTime = System.currentTimeMillis(),
        )
        owned.add(purchase)
        if (!tellApp) return
        for (client in connectedClients) {
            client.notifyPurchase(listOf(toPurchase(purchase, client.packageName)))
        }
    }

    /** FOR TESTS ONLY: takes every purchase away from the account, so a test starts unpaid. */
    @JvmStatic
    fun reset() {
        owned.clear()
        payNextFlow = false
    }

    // Set only by a test (payNextPurchase); read once by the next purchase flow.
    @Volatile
    private var payNextFlow = false

    /**
     * FOR TESTS ONLY: nothing in the app may call this. The next purchase flow that the app
     * launches ends bought, as if the user had paid on Play's purchase screen; later flows end
     * closed again.
     */
    @JvmStatic
    fun payNextPurchase() {
        payNextFlow = true
    }

    /** The purchase of [productId] when a test set the next flow to be paid, else null (closed). */
    internal fun payFlow(productId: String, productType: String, packageName: String): Purchase? {
        if (!payNextFlow) return null
        payNextFlow = false
        val number = purchaseNumber.incrementAndGet()
        val purchase = OwnedPurchase(
            productId = productId,
            productType = productType,
            purchaseToken = "standin-token-$number-$productId",
            orderId = String.format(Locale.US, "GPA.0000-0000-0000-%05d", number),
            purchaseTime = System.currentTimeMillis(),
        )
        owned.add(purchase)
        return toPurchase(purchase, packageName)
    }

    internal fun connected(client: StandInBillingClient) {
        connectedClients.add(client)
    }

    internal fun disconnected(client: StandInBillingClient) {
        connectedClients.remove(client)
    }

    internal fun purchases(productType: String, packageName: String): List<Purchase> =
        owned.filter { it.productType == productType }.map { toPurchase(it, packageName) }

    internal fun owns(productId: String): Boolean = owned.any { it.productId == productId }

    /** False when the account holds no purchase with [purchaseToken]. */
    internal fun acknowledge(purchaseToken: String): Boolean {
        val purchase = owned.firstOrNull { it.purchaseToken == purchaseToken } ?: return false
        purchase.acknowledged = true
        return true
    }

    // The purchase JSON in the form Play signs it; the signature is left empty, as no key exists here.
    private fun toPurchase(purchase: OwnedPurchase, packageName: String): Purchase {
        val json = JSONObject()
            .put("orderId", purchase.orderId)
            .put("packageName", packageName)
            .put("productId", purchase.productId)
            .put("productIds", JSONArray().put(purchase.productId))
            .put("purchaseTime", purchase.purchaseTime)
            .put("purchaseState", 0)
            .put("purchaseToken", purchase.purchaseToken)
            .put("quantity", 1)
            .put("autoRenewing", purchase.productType == BillingClient.ProductType.SUBS)
            .put("acknowledged", purchase.acknowledged)
        return Purchase(json.toString(), "")
    }

    internal fun productDetails(product: QueryProductDetailsParams.Product): ProductDetails {
        val item = catalogueItem(product.productId)
        // The catalogue's names are display templates, so the store's own name is the product id.
        val name = product.productId
        val json = JSONObject()
            .put("productId", product.productId)
            .put("type", product.productType)
            .put("title", name)
            .put("name", name)
            .put("description", "")
        if (product.productType == BillingClient.ProductType.SUBS) {
            val period = billingPeriod(product.productId, item?.optString("timeUnit").orEmpty())
            val trialDays = item?.optInt("dayTrial") ?: 0
            val phases = JSONArray()
            if (trialDays > 0) {
                phases.put(pricingPhase(0, "P${trialDays}D", 1, ProductDetails.RecurrenceMode.FINITE_RECURRING))
            }
            phases.put(pricingPhase(priceMicros(period), period, 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING))
            val basePlanId = period.lowercase(Locale.US).removePrefix("p")
            // One offer: the base plan, or with a trial the free-trial offer on it.
            val offerId = if (trialDays > 0) "freetrial" else ""
            json.put(
                "subscriptionOfferDetails",
                JSONArray().put(
                    JSONObject()
                        .put("basePlanId", basePlanId)
                        .put("offerId", offerId)
                        .put("offerIdToken", "standin-offer:${product.productId}:$basePlanId:$offerId")
                        .put("pricingPhases", phases)
                        .put("offerTags", JSONArray()),
                ),
            )
        } else {
            val micros = priceMicros(null)
            json.put(
                "oneTimePurchaseOfferDetails",
                JSONObject()
                    .put("priceAmountMicros", micros)
                    .put("priceCurrencyCode", CURRENCY)
                    .put("formattedPrice", formatPrice(micros)),
            )
        }
        return ProductDetails(json.toString())
    }

    private fun pricingPhase(micros: Long, period: String, cycles: Int, recurrence: Int): JSONObject =
        JSONObject()
            .put("priceAmountMicros", micros)
            .put("priceCurrencyCode", CURRENCY)
            .put("formattedPrice", if (micros == 0L) "Free" else formatPrice(micros))
            .put("billingPeriod", period)
            .put("billingCycleCount", cycles)
            .put("recurrenceMode", recurrence)

    private const val CURRENCY = "USD"

    /** Stand-in list prices: 4.99 a week, 9.99 a month, 39.99 a year, 9.99 for a one-time product. */
    private fun priceMicros(period: String?): Long = when (period) {
        "P1W" -> 4_990_000L
        "P1Y" -> 39_990_000L
        else -> 9_990_000L
    }

    private fun formatPrice(micros: Long): String = String.format(Locale.US, "$%.2f", micros / 1_000_000.0)

    // The catalogue's time unit when it names one, else a word in the product id, else a month.
    private fun billingPeriod(productId: String, timeUnit: String): String {
        for (text in listOf(timeUnit, productId)) {
            val lower = text.lowercase(Locale.US)
            when {
                lower.startsWith("p1") && lower.length == 3 -> return lower.uppercase(Locale.US)
                "week" in lower -> return "P1W"
                "month" in lower -> return "P1M"
                "year" in lower || "annual" in lower -> return "P1Y"
            }
        }
        return "P1M"
    }

    private fun catalogueItem(productId: String): JSONObject? {
        val config = FirebaseRemoteConfig.getInstance()
        for (key in catalogueKeys) {
            val text = config.getString(key).trim()
            val items = try {
                when {
                    text.startsWith("[") -> JSONArray(text).let { array -> List(array.length()) { array.optJSONObject(it) } }
                    text.startsWith("{") -> listOf(JSONObject(text))
                    else -> emptyList()
                }
            } catch (e: org.json.JSONException) {
                // An unreadable key tells nothing about products; the others may.
                emptyList()
            }
            items.firstOrNull { it?.optString("productId") == productId }?.let { return it }
        }
        return null
    }
}

/**
 * The billing client that [BillingClient.Builder] builds: it talks to [StandInBilling]. Answers
 * come at once on the caller's thread, except the end of a purchase flow, which (as on a device)
 * reaches the PurchasesUpdatedListener on the main thread after the flow was launched.
 */
internal class StandInBillingClient(
    context: Context,
    private val purchasesUpdatedListener: PurchasesUpdatedListener,
) : BillingClient() {

    val packageName: String = context.packageName

    @Volatile
    private var state = ConnectionState.DISCONNECTED

    override fun startConnection(listener: BillingClientStateListener) {
        if (state == ConnectionState.CLOSED) {
            listener.onBillingSetupFinished(
                BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "Client is already closed and cannot be reused."),
            )
            return
        }
        state = ConnectionState.CONNECTED
        StandInBilling.connected(this)
        listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""))
    }

    override fun endConnection() {
        state = ConnectionState.CLOSED
        StandInBilling.disconnected(this)
    }

    override fun isReady(): Boolean = state == ConnectionState.CONNECTED

    override fun getConnectionState(): Int = state

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return disconnected()
        val details = params.productDetailsParamsList.first().productDetails
        val productId = details.productId
        // A plan change replaces a purchase, so owning the product then is no obstacle.
        if (params.subscriptionUpdateParams == null && StandInBilling.owns(productId)) {
            val owned = BillingResult.of(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.")
            Handler(Looper.getMainLooper()).post { purchasesUpdatedListener.onPurchasesUpdated(owned, null) }
            return BillingResult.of(BillingResponseCode.OK, "")
        }
        // The stand-in has no purchase screen: the flow ends as if the user closed it, unless a
        // test set this flow to be paid.
        val paid = StandInBilling.payFlow(productId, details.productType, packageName)
        val outcome = if (paid != null) {
            BillingResult.of(BillingResponseCode.OK, "")
        } else {
            BillingResult.of(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow.")
        }
        Handler(Looper.getMainLooper()).post { purchasesUpdatedListener.onPurchasesUpdated(outcome, paid?.let { listOf(it) }) }
        return BillingResult.of(BillingResponseCode.OK, "")
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!isReady) {
            listener.onProductDetailsResponse(disconnected(), emptyList())
            return
        }
        listener.onProductDetailsResponse(
            BillingResult.of(BillingResponseCode.OK, ""),
            params.productList.map { StandInBilling.productDetails(it) },
        )
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!isReady) {
            listener.onQueryPurchasesResponse(disconnected(), emptyList())
            return
        }
        listener.onQueryPurchasesResponse(
            BillingResult.of(BillingResponseCode.OK, ""),
            StandInBilling.purchases(params.productType, packageName),
        )
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val result = when {
            !isReady -> disconnected()
            StandInBilling.acknowledge(params.purchaseToken) -> BillingResult.of(BillingResponseCode.OK, "")
            else -> BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.")
        }
        listener.onAcknowledgePurchaseResponse(result)
    }

    internal fun notifyPurchase(purchases: List<Purchase>) {
        purchasesUpdatedListener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK, ""), purchases)
    }

    private fun disconnected() =
        BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")
}
