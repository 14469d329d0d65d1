// Stands in for the Play Billing library interface com.android.billingclient.api.AcknowledgePurchaseResponseListener (not the real library).
package com.android.billingclient.api;

/** Receives the answer to BillingClient.acknowledgePurchase. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
