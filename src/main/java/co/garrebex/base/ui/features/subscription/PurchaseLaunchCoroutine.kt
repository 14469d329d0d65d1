/*
 * Starts store purchases for the subscription screen. launchPurchase builds event parameters from
 * the first pricing phase of the product's first offer, stores them on the store kit manager, then
 * launches the purchase flow. chargeProrated launches a plan change with prorated charging. Each
 * method casts the action to its own subtype, so a mismatched action throws ClassCastException,
 * which is caught and printed like any other failure.
 */
package co.garrebex.base.ui.features.subscription

import analytics.AnalyticsManager
import billing.ReplacementMode
import tracking.PurchaseEventParams

class PurchaseLaunchCoroutine(
    private val viewModel: SubscriptionViewModel,
    private val action: SubscriptionAction,
) {
    suspend fun launchPurchase() {
        try {
            val purchaseAction = action as SubscriptionAction.PurchaseAction
            val product = purchaseAction.subscriptionPackage.product
            val pricingPhases = product.subscriptionOfferDetails.firstOrNull()?.pricingPhases
            val firstPhase = pricingPhases?.firstOrNull()
            val args = viewModel.args

            // Price is kept in micros, and price_usd divides it by a million: 4990000 becomes
            // 4.99. With no offer or phase, price and currency are null and price_usd is 0.0.
            val params = PurchaseEventParams(
                source = args?.source ?: "HOME",
                entry = args?.entry ?: "LAUNCH_APP",
                price = firstPhase?.priceAmountMicros?.toDouble(),
                price_usd = firstPhase?.let { phase ->
                    (phase.priceAmountMicros.toDouble() * Math.pow(10.0, -6.0))
                } ?: 0.0,
                currency = firstPhase?.priceCurrencyCode,
                plan = product.productId,
                num_offer = purchaseAction.subscriptionPackage.quantity(),
            )

            viewModel.storeKitManager.purchaseParams = params
            viewModel.storeKitManager.launchPurchaseFlow(
                purchaseAction.activity,
                product.productId,
                AnalyticsManager.analysisTag ?: "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun chargeProrated() {
        try {
            val storeKitManager = viewModel.storeKitManager
            val changePlanAction = action as SubscriptionAction.ChangePlanAction
            // Calls the purchase helper directly, without setting purchase parameters, and passes
            // an empty tag.
            storeKitManager.purchaseHelper.launchPurchaseFlow(
                changePlanAction.activity,
                changePlanAction.subscriptionPackage.product.productId,
                ReplacementMode.CHARGE_PRORATED_PRICE,
                "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
