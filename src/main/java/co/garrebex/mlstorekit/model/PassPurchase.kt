package co.garrebex.mlstorekit.model

import co.garrebex.mlstorekit.StoreProductType
import com.android.billingclient.api.Purchase

/** The purchases the store reports for one product type; empty when the user owns none. */
data class PassPurchase(
    val productType: StoreProductType,
    val purchases: List<Purchase>,
)
