// Stands in for the Google Mobile Ads SDK's InterstitialAd (com.google.android.gms:play-services-ads),
// which can't be had here. No ad network is reachable, so every load ends with no fill (on the main
// thread) and no InterstitialAd is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.OnPaidEventListener;

/** A loaded interstitial ad; shown once with {@link #show}. */
public abstract class InterstitialAd {

    /** Loads an interstitial ad of {@code adUnitId}; the outcome reaches {@code callback} on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        NoFill.failLater(callback);
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract OnPaidEventListener getOnPaidEventListener();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity);
}
