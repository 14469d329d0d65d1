// Stands in for the Play Billing library interface com.android.billingclient.api.ProductDetailsResponseListener (not the real library).
package com.android.billingclient.api;

import java.util.List;

/** Receives the answer to BillingClient.queryProductDetailsAsync. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
