// Stands in for the Google Mobile Ads SDK's AdLoader (com.google.android.gms:play-services-ads), which
// can't be had here: every native ad request ends with no fill, told to the ad listener on the main
// thread; no NativeAd is ever made.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads of one ad unit. */
public class AdLoader {
    private final AdListener adListener;

    AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Asks for a native ad; the ad listener hears that none came. */
    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        if (listener != null) {
            LoadAdError error = NoFill.error();
            NoFill.post(() -> listener.onAdFailedToLoad(error));
        }
    }

    /** Builds an {@link AdLoader}. */
    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
