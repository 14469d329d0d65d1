package co.garrebex.base.ui.features.subscription;

import android.app.Activity;

import C5.o_2;

/**
 * Holds the product and the activity used for a purchase.
 */
public final class SubscriptionPurchaseRequest extends SubscriptionScreenKt {
    public final Activity activity;

    public final o_2 purchaseHelper;

    /**
     * Keeps a strong reference to the Activity, so do not hold this past that activity's lifetime.
     */
    public SubscriptionPurchaseRequest(o_2 purchaseHelper, Activity activity) {
        this.purchaseHelper = purchaseHelper;
        this.activity = activity;
    }
}
