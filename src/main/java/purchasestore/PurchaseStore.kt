package purchasestore

import android.content.Context
import app.storage.StoreKitStorage
import co.garrebex.mlstorekit.StoreProductType
import co.garrebex.mlstorekit.model.MLPurchase
import org.json.JSONException
import org.json.JSONObject

/**
 * The purchases the store last reported, kept on the device in [store] as
 * `{"jsonData": ..., "signature": ...}` strings per product type.
 */
class PurchaseStore(context: Context) {
    val store = StoreKitStorage(context)

    /** The purchases last saved for [productType]; entries that no longer read are left out. */
    suspend fun purchases(productType: StoreProductType): List<MLPurchase> =
        store.purchases(productType).mapNotNull { saved ->
            try {
                val json = JSONObject(saved)
                MLPurchase(json.getString("jsonData"), json.getString("signature"))
            } catch (e: JSONException) {
                null
            }
        }
}
