// Stands in for the Play Billing library interface com.android.billingclient.api.PurchasesUpdatedListener (not the real library).
package com.android.billingclient.api;

import java.util.List;

/** Told the outcome of each purchase flow, and of purchases made outside the app. */
public interface PurchasesUpdatedListener {
    /** purchases is null when the result is not OK. */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
