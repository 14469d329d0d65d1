package co.garrebex.base.ui.features.subscription;

import android.app.Activity;

import app.remoteconfig.SubscriptionPackage;

/**
 * Holds the product and the activity used for a purchase.
 */
public final class SubscriptionPurchaseRequest {
    public final Activity activity;

    public final SubscriptionPackage purchaseHelper;

    /**
     * Keeps a strong reference to the Activity, so do not hold this past that activity's lifetime.
     */
    public SubscriptionPurchaseRequest(SubscriptionPackage purchaseHelper, Activity activity) {
        this.purchaseHelper = purchaseHelper;
        this.activity = activity;
    }
}
