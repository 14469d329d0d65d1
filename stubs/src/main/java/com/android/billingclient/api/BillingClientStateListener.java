// Stands in for the Play Billing library interface com.android.billingclient.api.BillingClientStateListener (not the real library).
package com.android.billingclient.api;

/** Told when a connection to the store is set up, and when it is lost. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
