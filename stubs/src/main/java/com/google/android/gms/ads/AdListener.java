// Stands in for the Google Mobile Ads SDK's AdListener (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads;

/** Hears what happens to a banner or native ad; called on the main thread. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
