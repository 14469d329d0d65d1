package billingclient

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import subscriptionparams.ReplacementParams

/** Play Billing's product details, under the name the billing code uses. */
typealias ProductDetailsEntry = ProductDetails

/**
 * Builds the Play Billing client from properties set one by one (the shrunk form of
 * `BillingClient.newBuilder(context)...build()`).
 */
class BillingClientBuilder(private val context: Context) {
    var listener: PurchasesUpdatedListener? = null

    /** Which pending purchases the app accepts; Play requires one-time products to be enabled. */
    var pendingPurchases: PendingPurchasesParams? = null

    fun build(): BillingClient {
        val builder = BillingClient.newBuilder(context).setListener(listener)
        pendingPurchases?.let { builder.enablePendingPurchases(it) }
        return builder.build()
    }
}

/** Builds the params of one product of a purchase flow; a subscription needs its offer token. */
class ProductDetailsParamsBuilder {
    private var details: ProductDetails? = null
    var offerToken: String? = null

    fun setProductDetails(productDetails: ProductDetails) {
        details = productDetails
    }

    fun build(): BillingFlowParams.ProductDetailsParams {
        val builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        offerToken?.let { builder.setOfferToken(it) }
        return builder.build()
    }
}

/**
 * Builds the params of a purchase flow. [subscriptionUpdateParams] starts as the default (no plan
 * change), which [build] leaves out, as Play Billing's builder does.
 */
class PurchaseFlowBuilder {
    var productDetailsParamsList: ArrayList<BillingFlowParams.ProductDetailsParams> = ArrayList()
    var subscriptionUpdateParams: ReplacementParams = ReplacementParams(2).apply { isDefault = true }
    var obfuscatedAccountId: String? = null

    fun build(): BillingFlowParams {
        val builder = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
        obfuscatedAccountId?.let { builder.setObfuscatedAccountId(it) }
        if (!subscriptionUpdateParams.isDefault) {
            builder.setSubscriptionUpdateParams(subscriptionUpdateParams.build())
        }
        return builder.build()
    }
}

/**
 * One string for a purchase query or acknowledgement: a product type ("subs", "inapp") for
 * [build], or a purchase token.
 */
class PurchaseToken {
    var value: String? = null

    /** The query for the purchases of product type [value]. */
    fun build(): QueryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(value).build()
}
