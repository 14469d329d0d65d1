package productparams

import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Builds one product of a product-details query: its id and type. [kind] is the number the
 * shrinker gave this builder among the classes it merged; it changes nothing here.
 */
class ProductParamsBuilder(@Suppress("unused") private val kind: Int) {
    var productId: String? = null
    var productType: String? = null

    fun build(): QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build()
}
