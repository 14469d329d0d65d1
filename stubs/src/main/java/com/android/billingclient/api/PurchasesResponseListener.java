// Stands in for the Play Billing library interface com.android.billingclient.api.PurchasesResponseListener (not the real library).
package com.android.billingclient.api;

import java.util.List;

/** Receives the answer to BillingClient.queryPurchasesAsync. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
