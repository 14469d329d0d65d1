// Stands in for the Google Mobile Ads SDK's FullScreenContentCallback
// (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads;

/** Hears what happens to a full-screen ad while it is shown; called on the main thread. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
