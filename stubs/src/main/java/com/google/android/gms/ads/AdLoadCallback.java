// Stands in for the Google Mobile Ads SDK's AdLoadCallback (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads;

/** Hears how loading one ad of type {@code AdT} ended; called on the main thread. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
