/*
 * Store data the paywall shows, mirrored from the store manager by SubscriptionViewModel.
 */
package co.garrebex.base.ui.features.subscription

import app.remoteconfig.SubscriptionPackage
import co.garrebex.mlstorekit.model.PassPurchase

data class SubscriptionState (
    val subPackages: List<SubscriptionPackage>,
    val introSubPackages: List<SubscriptionPackage>,
    val pastPurchase: PassPurchase?,
    val errorInit: Boolean,
) {
    fun unpurchasedPackages(): ArrayList<SubscriptionPackage> {
        val result = arrayListOf<SubscriptionPackage>()
        subPackages.forEach {
            // Only the first product of the first past purchase is compared. With no past purchase
            // the right side is null, so every package is kept.
            if (it.storePackage.productId != pastPurchase?.purchases?.firstOrNull()?.products?.firstOrNull()) {
                result.add(it)
            }
        }
        return result
    }
}
