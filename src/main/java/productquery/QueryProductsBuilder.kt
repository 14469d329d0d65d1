package productquery

import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Builds a product-details query for products of one type. [kind] is the number the shrinker gave
 * this builder among the classes it merged; it changes nothing here.
 */
class QueryProductsBuilder(@Suppress("unused") private val kind: Int) {
    private var products: List<QueryProductDetailsParams.Product> = emptyList()

    fun setProductList(productList: List<QueryProductDetailsParams.Product>) {
        products = productList
    }

    fun build(): QueryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build()
}
