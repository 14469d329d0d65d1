/*
 * An immutable snapshot that StorekitManager copies and publishes: purchase flags, the matched
 * package lists, the last purchase, the init error and all fetched products.
 */
package app.startup

import co.garrebex.mlstorekit.model.PassPurchase
import co.garrebex.mlstorekit.model.StoreProduct
import app.remoteconfig.SubscriptionPackage

data class StorekitState (
    val isPremium: Boolean,
    val isRemoveAds: Boolean,
    val introSubscriptionPackages: List<SubscriptionPackage>,
    val subscriptionPackages: List<SubscriptionPackage>,
    val removeAdsPackages: List<SubscriptionPackage>,
    val purchased: PassPurchase?,
    val errorInit: Boolean,
    val allProductDetails: List<StoreProduct>
)
