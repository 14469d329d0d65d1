// Part of the stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads):
// the one answer every ad request gets here, as no ad network is reachable.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers a load the way the SDK answers a request no network filled, later on the main thread. */
public final class NoFill {
    private NoFill() {
    }

    static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Posts {@code answer} to the main thread; the SDK never answers inside the load call. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Public face of {@link #error()} and {@link #post} for the SDK's other packages. */
    public static void failLater(AdLoadCallback<?> callback) {
        LoadAdError error = error();
        post(() -> callback.onAdFailedToLoad(error));
    }
}
