// Stands in for an obfuscated class of the Google Mobile Ads SDK's internals
// (com.google.android.gms:play-services-ads): the listener an ad adapter hands a loaded or failed
// interstitial to. Nothing here makes one; only its called members are kept.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Hears how an adapter's interstitial load ended. */
public abstract class Jq {
    /** The SDK's form of a load error (here the error itself). */
    public static AdError B1(AdError error) {
        return error;
    }

    /** The load failed with {@code error}. */
    public abstract void w1(AdError error);

    /** {@code ad} of unit {@code adUnitId} was loaded. */
    public abstract void v1(InterstitialAd ad, String adUnitId);
}
